/*
 * Checks that the navigation graph registers each route with arguments matching its placeholders,
 * and that the records list produces one item per record or a single placeholder when empty.
 */
package app.navigation

import lazylist.ContentLambda
import lazylist.LazyColumnScope
import nav.NavController
import nav.NavGraphBuilder
import org.junit.Assert.*
import org.junit.Test
import scope.LazyScope
import state.StateHolder
import storage.SettingsStore

class NavigationAndRecordsTest {
    @Test
    fun registersTheSevenDestinationsWithTheirArguments() {
        val builder = NavGraphBuilder()
        AppNavigationRouter(NavController(), 3, SettingsStore()).invoke(builder)
        assertEquals(
            listOf("START", "GAME", "FINISH/{score}", "MENU", "RECORDS", "RULES", "SETTINGS/{info}"),
            builder.destinations.keys.toList(),
        )
        for (destination in builder.destinations.values) {
            // Collects placeholder names in order: FINISH/{score} gives [score], and START gives
            // an empty list.
            val placeholders = Regex("\\{(\\w+)}").findAll(destination.route).map { it.groupValues[1] }.toList()
            // Uses the route as the failure message, and the argument names must equal the
            // placeholders in order.
            assertEquals(destination.route, placeholders, destination.arguments.map { it.name })
        }
    }

    private fun column(records: List<String>) =
        LazyColumnScope().also { AppNavigationRouter(StateHolder(records), 4, LazyScope()).invoke(it) }

    @Test
    fun recordsGiveOneItemEachAndNoneGiveOnePlaceholder() {
        val records = listOf("120", "80", "45")
        val intervals = column(records).intervals
        assertEquals(3, intervals.size)
        // Three records make one interval counting three items, and its ContentLambda targets the
        // same list instance.
        assertSame(records, (intervals.entries.single().content.content as ContentLambda).target)
        // An empty record list still yields one item, the placeholder.
        assertEquals(1, column(emptyList()).intervals.size)
    }
}
