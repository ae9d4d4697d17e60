/*
 * Reads and writes a Value holding one optional string under the value key. fromJson loops over
 * selectName results until one is not 0, so a repeated key keeps its last value and a missing one
 * gives null. writeValue writes the pair, using JSON null for null, inside an object the caller
 * has opened.
 */
package app.graphql.adapters

import app.graphql.model.Value
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueAdapter6 : Adapter<Value> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
		var _value: String? = null
		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> 	_value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return Value(
			value = _value
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
		writer.name("value")
		// The key is written even when value is null, so the output always contains it.
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("value")
}
