/*
 * Converts a NamedObject in two steps: it reads the required __typename, rewinds, and then lets
 * CatalogItemAdapter read the whole object from its start. Unlike a type-conditioned fragment, the
 * catalog item is parsed for every type name.
 */
package app.graphql.adapters

import app.catalog.model.CatalogItemAdapter
import app.graphql.model.NamedObject

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object NamedObjectAdapter : com.apollographql.apollo3.api.Adapter<NamedObject> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): NamedObject {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails here with IllegalStateException before the catalog item is
    // parsed.
    check(typename != null) { "__typename was not found" }

    // Without the rewind, CatalogItemAdapter would start after the fields that the typename loop
    // already consumed.
    reader.rewind()
    val catalogItem = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
    return NamedObject(typename!!, catalogItem)
  }

  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: NamedObject) {
    writer.name("__typename")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No name is written before this call, so the output of CatalogItemAdapter goes into the same
    // JSON object right after __typename.
    CatalogItemAdapter.toJson(writer, customScalarAdapters, value.catalogItem)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: NamedObject) {
    writeValue(writer, customScalarAdapters, value)
  }
}
