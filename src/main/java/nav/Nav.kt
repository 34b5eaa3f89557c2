/*
 * Holds a navigation graph: NavGraphBuilder maps route strings to NavDestinations that carry their
 * arguments, optional transitions and content.
 */
package nav

/** Navigates between the destinations of the graph; the screen contents are given it. */
class NavController

/** A named argument of a destination, filled from the {name} placeholder of its route. */
class NavArgument(val name: String, val type: Any)

/** One destination: its route, arguments, enter and exit transitions and content. */
class NavDestination(val route: String, val arguments: List<NavArgument>, val enter: Any?, val exit: Any?, val content: Any)

/** Holds the destinations of the graph by route, in the order they are added. */
class NavGraphBuilder {
    /**
     * A LinkedHashMap keeps insertion order, and re-adding a route replaces its value without
     * moving it.
     */
    val destinations = LinkedHashMap<String, NavDestination>()
}
