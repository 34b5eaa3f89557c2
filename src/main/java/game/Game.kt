package game

/** The game's view model, which holds the install referrer client. */
class GameViewModel

/** Gives the value that a pending future is completed with. */
interface Source {
    fun read(): Any?
}
