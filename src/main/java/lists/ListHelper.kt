package lists

/** Builds the lists that the navigation graph is given. */
object ListHelper {
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)
}
