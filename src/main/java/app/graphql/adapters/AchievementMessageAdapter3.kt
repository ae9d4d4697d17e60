/*
 * Converts between a JSON object with achievementName and message keys and an Achievement2 value.
 * fromJson reads the keys in whatever order they arrive and keeps the last value seen for each,
 * then builds the result. toJson hands off to writeValue, which writes the two pairs without
 * opening or closing an object, so the caller must already have one open.
 */
package app.graphql.adapters

import app.graphql.model.Achievement2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementMessageAdapter3 : Adapter<Achievement2> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement2 {
		var _achievementName: String? = null
		var _message: String? = null
		while(true) {
			// Index 0 routes to the required string adapter and index 1 to the nullable one; any
			// other result from selectName ends the loop.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> 	_achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> 	_message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A missing achievementName leaves the variable null, so the !! throws a
		// NullPointerException, while an absent or JSON-null message simply stays null.
		return Achievement2(
			achievementName = _achievementName!!,
			message = _message
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Achievement2) {
		writer.name("achievementName")
		StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
		writer.name("message")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Achievement2) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")
}
