/*
 * Converts a Description holding one optional "description" string between GraphQL JSON and the
 * model; a missing field and a JSON null both give null.
 */
package app.graphql.adapters

import app.graphql.model.Description

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object DescriptionAdapter6 : com.apollographql.apollo3.api.Adapter<Description> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "description"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Description {
    var description: String? = null

    while (true) {
      // Branch 0 matches "description"; any other selectName result ends the loop, leaving
      // description null if it was never read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Description(description = description)
  }

  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Description) {
    // The name is always written, and NullableStringAdapter emits JSON null when value.description
    // is null.
    writer.name("description")
    com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Description) {
    writeValue(writer, customScalarAdapters, value)
  }
}
