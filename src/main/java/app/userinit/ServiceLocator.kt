package app.userinit

import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The platform's agents, found by the type they implement or by name. */
class ServiceLocator {
    private val registered = CopyOnWriteArrayList<Agent>()

    @JvmField
    val agents: MutableMap<String, Agent> = ConcurrentHashMap()

    fun register(agent: Agent) {
        registered += agent
        agents[agent.agentName] = agent
    }

    fun all(): List<Agent> = registered

    fun <T> getAgent(type: Class<T>): T? = registered.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    fun <T> get(type: Class<T>): T? = getAgent(type)

    fun <T> lookup(type: Class<T>): T? = getAgent(type)

    fun <T> getService(type: Class<T>): T? = getAgent(type)

    /** The repository of the agent that makes it (the one overriding AgentBase.getGraphQLRepository). */
    fun graphQLRepository(): GraphQLRepository {
        val provider = registered.firstOrNull {
            it is AgentBase && it.javaClass.getMethod("getGraphQLRepository").declaringClass != AgentBase::class.java
        } ?: throw IllegalStateException("no agent provides the GraphQL repository")
        return (provider as AgentBase).graphQLRepository
    }
}
