/*
 * An owner exposes a ResultDispatcher, which receives each result's kind, code and optional data.
 */
package results

import android.content.Intent
import kinds.ResultKind

/** Owns the dispatcher that activity results are handed to. */
interface BackStackOwner {
    fun dispatcher(): ResultDispatcher
}

/** Takes a result by its kind, code and data. */
interface ResultDispatcher {
    fun dispatch(kind: ResultKind, code: Int, data: Intent?)
}
