/*
 * Converts ScalarValueA to and from a JSON string for Apollo. fromJson reads the next string token
 * and maps it through ScalarValueA.fromRawValue, and toJson writes the value's rawValue as a plain
 * string.
 */
package app.graphql.adapters2

import app.graphql.types.ScalarValueA
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ScalarValueAdapterA : Adapter<ScalarValueA> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScalarValueA {
    val rawValue = reader.nextString()!!
    return ScalarValueA.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScalarValueA) {
    writer.value(value.rawValue)
  }
}
