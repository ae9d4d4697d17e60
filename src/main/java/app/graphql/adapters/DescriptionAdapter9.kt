/*
 * Maps a JSON object holding an optional description string to and from Description7. fromJson
 * keeps the last description read and leaves it null when the key is absent or JSON null.
 * writeValue always writes the description key, emitting JSON null for a null value, and toJson
 * only calls writeValue.
 */
package app.graphql.adapters

import app.graphql.model.Description7
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter9 : Adapter<Description7> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description7 {
		var _description: String? = null
		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> 	_description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return Description7(
			description = _description
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description7) {
		writer.name("description")
		// Only a name/value pair is written here, so the enclosing object must already be open.
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description7) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
