package scope

/** The scope of the records screen that its list contents are given. */
class LazyScope
