/*
 * Receives the value, possibly null, that a completion ends with.
 */
package completion

/** Is told of a completion with its value. */
interface CompletionTarget {
    fun onComplete(value: Any?)
}
