/*
 * Reads a polymorphic object by first pulling out __typename, then rewinding and parsing the
 * entries fields through NodeAdapter4. It does that only when the type name matches
 * NGPLeaderboard_EntriesConnection. The result carries the type name and either the parsed entries
 * or null. Writing mirrors this: __typename comes first, then NodeAdapter4's pairs go into the
 * same object when entries is set.
 */
package app.graphql.adapters

import app.catalog.model.LeaderboardEntriesConnection
import app.catalog.model.NodeAdapter4
import app.graphql.model.LeaderboardConnection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object LeaderboardConnectionAdapter : Adapter<LeaderboardConnection> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardConnection {
		var _typename: String? = null
		while(reader.selectName(RESPONSE_NAMES) == 0) {
			_typename = StringAdapter.fromJson(reader, customScalarAdapters)
		}
		// A missing __typename throws IllegalStateException, so the value is non-null from here
		// on.
		val __typename = checkNotNull(_typename) { "__typename was not found" }
		var _entries: LeaderboardEntriesConnection? = null
		// Read the object again for the fields of the matching type
		reader.rewind()
		// The check is true when __typename is one of the listed types. For example,
		// "NGPLeaderboard_EntriesConnection" leads to parsed entries, while any other name leaves
		// entries null.
		if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), __typename)) {
			_entries = NodeAdapter4.fromJson(reader, customScalarAdapters)
		}
		return LeaderboardConnection(
			typename = __typename,
			entries = _entries
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardConnection) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// When entries is null, nothing beyond __typename is written.
		if (value.entries != null) {
			NodeAdapter4.toJson(writer, customScalarAdapters, value.entries!!)
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardConnection) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
