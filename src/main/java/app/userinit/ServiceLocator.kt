package app.userinit

import agent.ConnectionState

/** Holds the SDK's agents and services by the type they are asked for. */
open class ServiceLocator : ServiceRegistry {
    private val services = HashMap<Class<*>, Any>()
    val connectionState = ConnectionState()

    fun register(type: Class<*>, service: Any) {
        services[type] = service
    }

    fun get(type: Class<*>): Any? = services[type]
}
