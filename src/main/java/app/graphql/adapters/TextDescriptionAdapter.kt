/*
 * Maps a JSON object with an optional description string to a FriendshipAlreadyExistsError and
 * back. fromJson stops at the first non-matching selectName index and keeps the last description
 * read, or null if there is none. toJson forwards to writeValue, which always writes the
 * description key and leaves the enclosing object to the caller.
 */
package app.graphql.adapters

import app.graphql.model.FriendshipAlreadyExistsError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextDescriptionAdapter : Adapter<FriendshipAlreadyExistsError> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipAlreadyExistsError {
		var _description: String? = null
		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> 	_description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// No key is required, so even an empty object yields a value with a null description.
		return FriendshipAlreadyExistsError(
			description = _description
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipAlreadyExistsError) {
		writer.name("description")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipAlreadyExistsError) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
