/*
 * Parses a union result: __typename is read first, then the object is rewound once for each
 * candidate type. AuthPayloadAdapter parses it for NGPProfileSwitchSuccess and ReasonAdapter2 for
 * NGPProfileSwitchFailure. The type name decides which of success or failure is filled. writeValue
 * emits __typename and then the pairs of whichever branch value is set, all into the same object.
 */
package app.graphql.adapters

import app.graphql.data.AuthPayload
import app.graphql.model.ProfileSwitch
import app.graphql.models.ProfileSwitchFailure
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ProfileSwitchResultAdapter : Adapter<ProfileSwitch> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitch {
		var _typename: String? = null
		while(reader.selectName(RESPONSE_NAMES) == 0) {
			_typename = StringAdapter.fromJson(reader, customScalarAdapters)
		}
		// A missing __typename throws IllegalStateException before any branch is tried.
		val __typename = checkNotNull(_typename) { "__typename was not found" }
		var _success: AuthPayload? = null
		// Read the object again for the fields of each possible type
		reader.rewind()
		// With __typename "NGPProfileSwitchSuccess", success is parsed and failure stays null.
		// With "NGPProfileSwitchFailure" it is the reverse, and any other name leaves both null.
		if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
			_success = AuthPayloadAdapter.fromJson(reader, customScalarAdapters)
		}
		var _failure: ProfileSwitchFailure? = null
		// This second rewind undoes any reading done by AuthPayloadAdapter, so ReasonAdapter2 also
		// starts at the object's first key.
		reader.rewind()
		if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)) {
			_failure = ReasonAdapter2.fromJson(reader, customScalarAdapters)
		}
		return ProfileSwitch(
			typename = __typename,
			success = _success,
			failure = _failure
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitch) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// Each branch writes only when its value is set, so a value with neither set writes just
		// __typename.
		if (value.success != null) {
			AuthPayloadAdapter.toJson(writer, customScalarAdapters, value.success!!)
		}
		if (value.failure != null) {
			ReasonAdapter2.toJson(writer, customScalarAdapters, value.failure!!)
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitch) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
