/*
 * Apollo adapter for an input type that has no values to write. Reading always throws
 * IllegalStateException, and toJson calls requireInput on the value and then throws, so neither
 * direction returns normally.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object InputOnlyAdapterC : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    value.requireInput()
    // This input type has no values that can be written.
    throw NullPointerException()
  }
}
