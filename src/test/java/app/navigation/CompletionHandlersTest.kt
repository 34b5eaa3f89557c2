/*
 * Exercises the router's completion callbacks: completing a SinkFuture through a CompletableSink
 * from a Source value or a throwable, ending an install referrer connection, removing a delayed
 * runnable and notifying a CompletionTarget. Each test builds the router from a receiver, a number
 * and a payload, invokes it with null or a throwable, and then checks the state it left behind.
 */
package app.navigation

import android.os.Handler
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import completion.CompletionTarget
import futures.CompletableSink
import futures.SinkFuture
import game.GameViewModel
import game.Source
import handlers.HandlerHolder
import java.util.concurrent.CancellationException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CompletionHandlersTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with an incomplete future
     * and a sink that holds its tag and cancellation.
     */
    private val future = SinkFuture<Any?>()
    private val sink = CompletableSink(future, "tag", "cancellation")
    private val source = object : Source {
        override fun read() = "score 42"
    }

    /**
     * Every path, whether success, cancellation or an already-done future, must leave the sink
     * marked attempted.
     */
    private fun complete(arg: Throwable?) {
        AppNavigationRouter(sink, 0, source).invoke(arg)
        assertTrue(sink.attempted)
    }

    @Test
    fun successCompletesWithTheSourceValueAndClearsTheSink() {
        complete(null)
        assertEquals("score 42", future.get())
        // A successful completion clears the tag, the pending holder and the cancellation.
        assertEquals(listOf(null, null, null), listOf(sink.tag, sink.pending, sink.cancellation))
    }

    @Test
    fun cancellationCancelsAndOtherFailuresFail() {
        // A CancellationException cancels the future instead of completing it with a failure, and
        // pending is still cleared.
        complete(CancellationException())
        assertTrue(future.isCancelled)
        assertNull(sink.pending)

        val cause = IllegalArgumentException()
        val failing = SinkFuture<Any?>()
        // For any other throwable, the future completes exceptionally with that throwable.
        AppNavigationRouter(CompletableSink(failing), 0, source).invoke(cause)
        // join wraps the failure in a CompletionException, so the original throwable is its cause.
        assertSame(cause, runCatching { failing.join() }.exceptionOrNull()?.cause)
    }

    @Test
    fun alreadyDoneFutureKeepsTheFields() {
        // The future is already complete, so the router's completion changes nothing and the sink
        // keeps its tag.
        future.complete("earlier")
        complete(null)
        assertEquals("earlier", future.get())
        assertEquals("tag", sink.tag)
    }

    @Test
    fun installReferrerConnectionIsEnded() {
        val client = InstallReferrerClient.newBuilder(RuntimeEnvironment.getApplication()).build()
        AppNavigationRouter(GameViewModel(), client).invoke(null)
        var response = -1
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(code: Int) {
                response = code
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
        // A client that has already been ended answers a new startConnection with DEVELOPER_ERROR,
        // which shows that invoke ended the connection.
        assertEquals(InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR, response)
    }

    @Test
    fun failureToEndTheConnectionIsLogged() {
        val client = object : InstallReferrerClient() {
            override fun isReady() = true
            override fun startConnection(listener: InstallReferrerStateListener) {}
            // The thrown exception must not escape invoke. It is expected to appear exactly once
            // in the ErrorLogger log that ShadowLog captures.
            override fun endConnection() = throw IllegalStateException("binder gone")
            override fun getInstallReferrer() = throw UnsupportedOperationException()
        }
        AppNavigationRouter(GameViewModel(), client).invoke(null)
        assertEquals("binder gone", ShadowLog.getLogsForTag("ErrorLogger").single().throwable.message)
    }

    @Test
    fun pendingRunnableIsRemovedAndOtherVariantsComplete() {
        val calls = ArrayList<Any?>()
        val runnable = Runnable { calls.add("ran") }
        val handler = Handler(Looper.getMainLooper()).apply { postDelayed(runnable, 1000) }
        AppNavigationRouter(HandlerHolder(handler), 7, runnable).invoke(null)
        // Runs every queued task, including delayed ones. "ran" stays out of calls only if the
        // router removed the runnable from the handler.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

        val target = object : CompletionTarget {
            override fun onComplete(value: Any?) {
                calls.add(value)
            }
        }
        // The target is expected to receive onComplete with the payload "value".
        AppNavigationRouter(target, 1, "value").invoke(null)
        assertEquals(listOf<Any?>("value"), calls)
    }
}
