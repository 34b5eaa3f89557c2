/*
 * Builds NavDestination records into a NavGraphBuilder. composable uses the mask to choose default
 * parameters, and navArgument only pairs a name with a type.
 */
package navcompose

import nav.NavArgument
import nav.NavDestination
import nav.NavGraphBuilder

/** Adds composable destinations and their named arguments to a navigation graph. */
object ComposeNavigation {
    // A set bit of mask gives its parameter the default: 2 no arguments, 8 no enter and 16 no exit transition.
    fun composable(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NavArgument>?,
        enter: Any?,
        exit: Any?,
        content: Any,
        mask: Int,
    ) {
        // Keyed by route, so a repeated route overwrites the earlier destination. When bit 2 is
        // clear, arguments must be non-null, or the !! throws.
        builder.destinations[route] = NavDestination(
            route,
            if (mask and 2 != 0) emptyList() else arguments!!,
            if (mask and 8 != 0) null else enter,
            if (mask and 16 != 0) null else exit,
            content,
        )
    }

    fun navArgument(name: String, type: Any) = NavArgument(name, type)
}
