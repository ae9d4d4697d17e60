/*
 * Reads and writes FullHandleValue, an object carrying its GraphQL __typename plus an optional
 * fullHandle string. fromJson fills two locals as matching keys appear, in whatever order the JSON
 * lists them, and then builds the value. writeValue emits both keys in a fixed order with
 * __typename first, and toJson forwards to it.
 */
package app.graphql.adapters

import app.graphql.models.FullHandleValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FullHandleAdapter : Adapter<FullHandleValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "fullHandle",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandleValue {
    var typename: String? = null
    var fullHandle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is the non-null built-in, so a JSON null __typename fails while it is
        // read, before the !! below.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename is required, so the !! throws if the key never appears; fullHandle stays null when
    // it is absent or null.
    return FullHandleValue(
      typename = typename!!,
      fullHandle = fullHandle,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullHandleValue
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("fullHandle")
    // A null fullHandle is written as an explicit JSON null rather than left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullHandleValue
  ) = writeValue(writer, customScalarAdapters, value)
}
