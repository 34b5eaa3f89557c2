/*
 * Logs each throwable at error level under tag ErrorLogger, with stack trace.
 */
package errors

import android.util.Log

/** Logs the failures that are not rethrown. */
object ErrorLogger {
    fun log(t: Throwable) {
        Log.e("ErrorLogger", t.toString(), t)
    }
}
