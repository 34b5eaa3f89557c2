/*
 * A mutable holder exposed to readers only through read-only value.
 */
package state

/** Reads a state's current value. */
interface StateReader {
    val value: Any?
}

/** Holds a value that its readers see. */
class StateHolder(override var value: Any?) : StateReader
