/*
 * Gathers the screens' constants and types: transition names as strings, argument types as Kotlin
 * classes, and holders for screen content that needs the graph and content that does not.
 */
package screens

import nav.NavController

/** The transitions and argument types that the destinations of the navigation graph are given. */
object NavArgType {
    val startEnter = "fadeIn"
    val startExit = "fadeOut"
    val menuEnter = "slideIn"
    val scoreArgument = Int::class
    val infoArgument = String::class
}

/** The screens whose content needs nothing from the graph. */
enum class ScreenContent { Records, Rules }

/** The content of a screen that navigates: screen 0 to 3 for START, GAME, FINISH and MENU. */
class NavRouteContent(val navController: NavController, val screen: Int)
