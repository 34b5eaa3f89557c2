/*
 * Checks how the router handles an activity result. One anonymous object acts as back-stack owner,
 * dispatcher and finishable host, and it appends every call to one list, so the assertion covers
 * both which methods ran and their order.
 */
package app.navigation

import activityresult.ActivityResultHolder
import android.app.Activity
import android.content.Intent
import host.FinishableHost
import kinds.ResultKind
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.BackStackOwner
import results.ResultDispatcher

@RunWith(RobolectricTestRunner::class)
class ActivityResultTest {
    private val calls = ArrayList<Any?>()
    private val owner = object : BackStackOwner, ResultDispatcher, FinishableHost {
        override fun dispatcher() = this
        override fun dispatch(kind: ResultKind, code: Int, data: Intent?) {
            calls.add(listOf(kind, code, data))
        }

        override fun finish() {
            calls.add("finish")
        }
    }

    private fun deliver(code: Int, data: Intent?) = AppNavigationRouter(owner, 6, owner).invoke(ActivityResultHolder(code, data))

    @Test
    fun okIsDispatchedAndAnyOtherFinishes() {
        val data = Intent("done")
        deliver(Activity.RESULT_OK, data)
        deliver(Activity.RESULT_CANCELED, data)
        // RESULT_OK is forwarded as Ok with the same code and data. RESULT_CANCELED leads only to
        // finish, with no dispatch.
        assertEquals(listOf(listOf(ResultKind.Ok, Activity.RESULT_OK, data), "finish"), calls)
    }
}
