package schema

import app.graphql.types.ScopeValue

/** One privacy setting of the player: its key and scope. */
class PresenceEntry(private val key: String, private val value: ScopeValue) {
    fun key(): String = key
    fun value(): ScopeValue = value
}
