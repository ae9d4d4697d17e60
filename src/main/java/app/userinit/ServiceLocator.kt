package app.userinit

import agent.ConnectionState
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the SDK's agents and services; each is found by a type it implements. */
open class ServiceLocator : ServiceRegistry {
    private val services = CopyOnWriteArrayList<Any>()
    val connectionState = ConnectionState()

    fun register(service: Any) {
        services += service
    }

    fun <T> get(type: Class<T>): T? = services.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
