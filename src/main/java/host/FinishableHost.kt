/*
 * Declares one no-argument finish method for hosts that can close.
 */
package host

/** A host that can be finished, as an activity is. */
interface FinishableHost {
    fun finish()
}
