package kinds

/** The kinds of result that a dispatcher takes. */
enum class ResultKind { Ok }
