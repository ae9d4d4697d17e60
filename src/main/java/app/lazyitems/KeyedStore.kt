package app.lazyitems

/** What a renderer's createItem hands back for the items it added; EmptyStore is the shared empty one. */
open class KeyedStore(val key: Int)
