/*
 * A single shared KeyedStore instance, constructed with 0, adding no members.
 */
package app.lazyitems

object EmptyStore : KeyedStore(0)
