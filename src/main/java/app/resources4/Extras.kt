/*
 * Typed-key lookup base: subclasses answer get by Key, and Empty returns null for every key.
 */
package app.resources4

abstract class Extras {

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    fun getValues(): Map<Key<*>, Any> = store

    private val store = mutableMapOf<Key<*>, Any>()

    object Empty : Extras() {

        override fun <T> get(key: Key<T>): T? = null
    }
}
