/*
 * check throws IllegalStateException unless called on the main looper's thread.
 */
package support

import android.os.Looper

/** Checks that results are dispatched on the main thread. */
object AwaitSupport {
    fun check() = kotlin.check(Looper.getMainLooper().isCurrentThread) { "Not on the main thread" }
}
