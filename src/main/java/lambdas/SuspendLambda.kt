package lambdas

/** Base of the function objects that the app hands to its callers, built with the number of parameters that they take. */
abstract class SuspendLambda(val arity: Int)
