package records

import scope.LazyScope

/** A content of the records screen, chosen by variant, in the screen's scope. */
class RecordsContent(val variant: Int, val lazyScope: LazyScope)

/** The content type of the records list's placeholder item. */
class RecordsItemType(val variant: Int, val type: Any?)

/** The content type of the records list's items, over the list of records. */
class RecordsListType(val variant: Int, val list: List<*>)
