/*
 * SinkFuture is a CompletableFuture whose fail method completes it exceptionally. CompletableSink
 * keeps such a future inside a Pending holder, next to a tag and a cancellation value that callers
 * may read or clear.
 */
package futures

import java.util.concurrent.CompletableFuture

/** A future that a sink completes with a value, a cancellation or a failure. */
class SinkFuture<T> : CompletableFuture<T>() {
    fun fail(throwable: Throwable) = completeExceptionally(throwable)
}

/** The future that a sink has still to complete. */
class Pending(val future: SinkFuture<Any?>)

/** Completes a future from a callback; the code that makes the future creates the sink around it. */
class CompletableSink(future: SinkFuture<Any?>, var tag: Any? = null, var cancellation: Any? = null) {
    var attempted = false
    var pending: Pending? = Pending(future)
}
