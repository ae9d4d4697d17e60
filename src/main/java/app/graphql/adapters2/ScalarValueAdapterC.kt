/*
 * Converts ScalarValueC to and from a JSON string for Apollo. fromJson reads the next string token
 * and maps it through ScalarValueC.fromRawValue, and toJson writes the value's rawValue as a plain
 * string.
 */
package app.graphql.adapters2

import app.graphql.types.ScalarValueC
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ScalarValueAdapterC : Adapter<ScalarValueC> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScalarValueC {
    val rawValue = reader.nextString()!!
    return ScalarValueC.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScalarValueC) {
    writer.value(value.rawValue)
  }
}
