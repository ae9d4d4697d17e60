/*
 * Converts a JSON object with name, totalPlayerEntries and recurringState keys into a
 * LeaderboardInfo and back. Keys may arrive in any order: each matched index routes its value to
 * the right adapter, and the loop ends at the first index outside 0 to 2. The nested
 * recurringState object is parsed through a buffered wrapper. writeValue emits all three keys in
 * the RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.graphql.model.LeaderboardInfo
import app.graphql.model.RecurringState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LeaderboardInfoAdapter : Adapter<LeaderboardInfo> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfo {
		var _name: String? = null
		var _totalPlayerEntries: Int? = null
		var _recurringState: RecurringState? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> 	_name = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> 	_totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				// obj(true) buffers the nested object so RecurringStateAdapter may rewind within
				// it, and a JSON null leaves recurringState null.
				2 -> 	_recurringState = RecurringStateAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Only name is required: if it is absent, the !! throws NullPointerException, while
		// totalPlayerEntries and recurringState stay null.
		return LeaderboardInfo(
			name = _name!!,
			totalPlayerEntries = _totalPlayerEntries,
			recurringState = _recurringState
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInfo) {
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("totalPlayerEntries")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
		writer.name("recurringState")
		RecurringStateAdapter.obj(true).nullable()
				.toJson(writer, customScalarAdapters, value.recurringState)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInfo) {
		writeValue(writer, customScalarAdapters, value)
	}

  /**
   * Positions in this list are the indices matched by the when branches in fromJson, so reordering
   * the list means reordering those branches too.
   */
  private val RESPONSE_NAMES: List<String> = listOf("name", "totalPlayerEntries", "recurringState")
}
