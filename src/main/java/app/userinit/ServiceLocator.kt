package app.userinit

import agent.ConnectionState
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the SDK's agents and services; each is found by a type it implements, agents also by name. */
open class ServiceLocator : ServiceRegistry {
    private val services = CopyOnWriteArrayList<Any>()
    val connectionState = ConnectionState()

    @JvmField
    val agents: MutableMap<String, Agent> = ConcurrentHashMap()

    fun register(service: Any) {
        services += service
        if (service is Agent) agents[service.agentName] = service
    }

    fun all(): List<Any> = services

    fun <T> get(type: Class<T>): T? = services.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    fun <T> getAgent(type: Class<T>): T? = get(type)

    fun getAgent(name: String): Agent? = agents[name]

    fun <T> lookup(type: Class<T>): T? = get(type)

    fun <T> getService(type: Class<T>): T? = get(type)

    /** The repository of the agent that makes it (the one overriding AgentBase.getGraphQLRepository). */
    fun graphQLRepository(): GraphQLRepository {
        val provider = services.firstOrNull {
            it is AgentBase && it.javaClass.getMethod("getGraphQLRepository").declaringClass != AgentBase::class.java
        } ?: throw IllegalStateException("no agent provides the GraphQL repository")
        return (provider as AgentBase).graphQLRepository
    }
}
