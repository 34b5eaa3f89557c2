/*
 * Declares an empty view-model class and a single-method value Source.
 */
package game

/** The game's view model, for which the install referrer connection is ended. */
class GameViewModel

/** Gives the value that a pending future is completed with. */
interface Source {
    fun read(): Any?
}
