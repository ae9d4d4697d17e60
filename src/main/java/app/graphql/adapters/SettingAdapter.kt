/*
 * Converts a PresenceEntry to and from an object with two required strings. The scope text goes
 * through ScopeValue.safeValueOf on read and is written back as its rawValue.
 */
package app.graphql.adapters

import app.graphql.types.ScopeValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import schema.PresenceEntry

/** One privacy setting of the list: its key ("setting") and its scope. */
object SettingAdapter : Adapter<PresenceEntry> {
    private val RESPONSE_NAMES = listOf("setting", "scope")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceEntry {
        var setting: String? = null
        var scope: ScopeValue? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> setting = StringAdapter.fromJson(reader, customScalarAdapters)
                // The scope is read as a raw string rather than through an adapter, and what an
                // unrecognised string becomes is decided by safeValueOf.
                1 -> scope = ScopeValue.safeValueOf(reader.nextString()!!)
                else -> break
            }
        }
        // If either field is missing, its variable stays null and the !! throws a
        // NullPointerException.
        return PresenceEntry(setting!!, scope!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceEntry) {
        // The setting key is taken from key() and the scope from value(), the accessors
        // PresenceEntry exposes.
        writer.name("setting").value(value.key())
        writer.name("scope").value(value.value().rawValue)
    }
}
