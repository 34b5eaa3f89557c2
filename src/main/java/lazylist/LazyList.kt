/*
 * Models a lazy column's content. The column scope owns an IntervalList, and each addInterval call
 * appends one LazyInterval while adding that interval's item count to a running size.
 */
package lazylist

import runtime.ComposableLambda

/** The scope that a lazy list's content is built in. */
interface LazyItemScope

/** A lazy column's content scope: its intervals hold the items. */
class LazyColumnScope : LazyItemScope {
    val intervals = IntervalList()
}

/** The intervals of a lazy list, with the count of all their items. */
class IntervalList {
    val entries = ArrayList<LazyInterval>()
    var size = 0

    /**
     * size counts items, not intervals: adding an interval of 3 and then one of 1 gives size 4
     * with two entries.
     */
    fun addInterval(size: Int, interval: LazyInterval) {
        this.size += size
        entries.add(interval)
    }
}

/** One interval of items: their key, their content type and the content of each item. */
class LazyInterval(val key: Any?, val type: Any, val content: ComposableLambda)

/** An item content, chosen by variant, over what it shows. */
class ContentLambda(val variant: Int, val target: Any)
