/*
 * One class acts as several unrelated callbacks, chosen by the integer variant. The variants build
 * the app's navigation graph, fill a lazy records list, react to an activity result, or handle a
 * completion cause. The constructor fields target and extra are cast to different types in each
 * branch, so a variant paired with the wrong objects fails with ClassCastException. invoke handles
 * variants 3, 4 and 6 itself and sends every other variant to handleCompletion, which branches on
 * variant again.
 */
package app.navigation

import android.app.Activity

import results.BackStackOwner

import runtime.ComposableLambda

import scope.LazyScope

import screens.NavArgType
import screens.NavRouteContent
import screens.ScreenContent

import lazylist.ContentLambda
import lazylist.LazyColumnScope
import lazylist.LazyInterval
import lazylist.LazyItemScope

import game.GameViewModel
import game.Source

import nav.NavController
import nav.NavGraphBuilder

import futures.CompletableSink

import errors.ErrorLogger

import lambdas.SuspendLambda

import settings.SettingsScreenContent

import navcompose.ComposeNavigation

import handlers.HandlerHolder

import support.AwaitSupport

import state.StateHolder
import state.StateReader

import storage.SettingsStore

import records.RecordsContent
import records.RecordsItemType
import records.RecordsListType

import activityresult.ActivityResultHolder

import kinds.ResultKind

import host.FinishableHost

import completion.CompletionTarget

import com.android.installreferrer.api.InstallReferrerClient

import java.util.concurrent.CancellationException

class AppNavigationRouter(
    val target: Any?,
    val variant: Int,
    val extra: Any?,
) : SuspendLambda(1), (Any?) -> Any? {

    /**
     * Fixes variant 5, storing the referrer client as target and the view model as extra; variant
     * 5 in handleCompletion reads only target.
     */
    constructor(viewModel: GameViewModel, client: InstallReferrerClient) : this(client, 5, viewModel)

    /**
     * What params holds depends on variant: a graph builder for 3, a lazy item scope for 4, an
     * activity result for 6, and a nullable Throwable otherwise.
     */
    override fun invoke(params: Any?): Any? {
        when (variant) {
            3 -> {
                // Registers the navigation destinations; the last argument is the default-argument mask
                val navGraphBuilder = params as NavGraphBuilder
                val navController = target as NavController
                // Each NavRouteContent gets the same controller and a distinct second argument
                // from 0 to 3.
                ComposeNavigation.composable(
                    navGraphBuilder, "START", null, NavArgType.startEnter, NavArgType.startExit,
                    ComposableLambda(2039928827, NavRouteContent(navController, 0), true), 102
                )
                ComposeNavigation.composable(
                    navGraphBuilder, "GAME", null, null, null,
                    ComposableLambda(482830834, NavRouteContent(navController, 1), true), 126
                )
                val scoreArguments = listOf(
                    ComposeNavigation.navArgument("score", NavArgType.scoreArgument)
                )
                // The {score} placeholder in the route has to match the argument name declared in
                // scoreArguments for the value to be read from the route.
                ComposeNavigation.composable(
                    navGraphBuilder, "FINISH/{score}", scoreArguments, null, null,
                    ComposableLambda(74807219, NavRouteContent(navController, 2), true), 124
                )
                ComposeNavigation.composable(
                    navGraphBuilder, "MENU", null, NavArgType.menuEnter, null,
                    ComposableLambda(-333216396, NavRouteContent(navController, 3), true), 118
                )
                ComposeNavigation.composable(navGraphBuilder, "RECORDS", null, null, null, ScreenContent.Records, 126)
                ComposeNavigation.composable(navGraphBuilder, "RULES", null, null, null, ScreenContent.Rules, 126)
                val infoArguments = listOf(
                    ComposeNavigation.navArgument("info", NavArgType.infoArgument)
                )
                // extra is read only here within variant 3, so this variant needs extra to be a
                // SettingsStore.
                val settingsStore = extra as SettingsStore
                ComposeNavigation.composable(
                    navGraphBuilder, "SETTINGS/{info}", infoArguments, null, null,
                    ComposableLambda(-1557287241, SettingsScreenContent(settingsStore, 1, navController), true), 124
                )
            }

            4 -> {
                val lazyScope = params as LazyItemScope
                val records: StateReader = target as StateHolder
                // The state value is cast to List on every read, so the holder must contain a list
                // or this throws.
                if ((records.value as List<*>).isEmpty()) {
                    // A single placeholder item when there are no records
                    val emptyContent = RecordsContent(3, extra as LazyScope)
                    val content = ComposableLambda(-1641934187, emptyContent, true)
                    val intervalContent = lazyScope as LazyColumnScope
                    val itemType = RecordsItemType(2, null)
                    val item = ContentLambda(0, content)
                    val itemContent = ComposableLambda(-1010194746, item, true)
                    val interval = LazyInterval(null, itemType, itemContent)
                    // An empty list still adds one item, so the column shows the placeholder and
                    // not an empty body.
                    intervalContent.intervals.addInterval(1, interval)
                } else {
                    val list = records.value as List<*>
                    val count = list.size
                    val itemType = RecordsListType(5, list)
                    val item = ContentLambda(3, list)
                    val itemContent = ComposableLambda(-1091073711, item, true)
                    val intervalContent = lazyScope as LazyColumnScope
                    val interval = LazyInterval(null, itemType, itemContent)
                    // The interval length equals the list size. For example, three records add one
                    // interval of three items, each indexed 0 to 2 into the list that the type and
                    // content lambdas captured.
                    intervalContent.intervals.addInterval(count, interval)
                }
            }

            6 -> {
                val result = params as ActivityResultHolder
                // Only RESULT_OK dispatches the result. Any other code, including a cancel,
                // finishes the host.
                if (result.code == Activity.RESULT_OK) {
                    val dispatcher = (target as BackStackOwner).dispatcher()
                    AwaitSupport.check()
                    dispatcher.dispatch(ResultKind.Ok, result.code, result.data)
                } else {
                    (extra as FinishableHost).finish()
                }
            }

            else -> handleCompletion(params as Throwable?)
        }
        // The return value is always Unit, whichever branch ran.
        return Unit
    }

    // Completion handler used by the remaining variants
    fun handleCompletion(cause: Throwable?) {
        // cause is null on success; otherwise it is the failure or cancellation being reported.
        when (variant) {
            0 -> {
                if (cause == null) {
                    val sink = target as CompletableSink
                    // On success, the value read from the Source completes the pending future.
                    val value = (extra as Source).read()
                    // attempted is set before pending is checked, so it becomes true even when
                    // nothing is pending.
                    sink.attempted = true
                    val pending = sink.pending
                    // complete returns false when the future is already done; the fields are then
                    // left untouched, while attempted is set on every path.
                    if (pending != null && pending.future.complete(value)) {
                        sink.tag = null
                        sink.pending = null
                        sink.cancellation = null
                    }
                } else if (cause is CancellationException) {
                    val sink = target as CompletableSink
                    sink.attempted = true
                    val pending = sink.pending
                    if (pending != null && pending.future.cancel(true)) {
                        sink.tag = null
                        sink.pending = null
                        sink.cancellation = null
                    }
                } else {
                    val sink = target as CompletableSink
                    sink.attempted = true
                    val pending = sink.pending
                    // Any other throwable fails the future with that cause. The three fields are
                    // cleared only when this call changes the future's state.
                    if (pending != null && pending.future.fail(cause)) {
                        sink.tag = null
                        sink.pending = null
                        sink.cancellation = null
                    }
                }
            }

            5 -> {
                val client = target as InstallReferrerClient
                // Exceptions from endConnection are logged and not rethrown, so this handler does
                // not throw.
                try {
                    client.endConnection()
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                }
            }

            7 -> {
                // Removing the runnable from the handler means a post that has not run yet will
                // not run.
                val runnable = extra as Runnable
                (target as HandlerHolder).handler.removeCallbacks(runnable)
            }

            else -> {
                (target as CompletionTarget).onComplete(extra)
            }

        }
    }
}
