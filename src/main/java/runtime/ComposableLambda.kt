package runtime

/** A composable content kept under its key, as the screens and lists hand it on. */
class ComposableLambda(val key: Int, val content: Any, val tracked: Boolean)
