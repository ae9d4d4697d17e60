/*
 * Reads and writes TypedNodeValue, made of a __typename plus a payload parsed from the same JSON
 * object by OwnerProfilesAdapter. fromJson makes two passes: the first picks up __typename, and
 * after a rewind the second reads the payload. writeValue emits __typename followed directly by
 * the payload fields in one object, and toJson forwards to it.
 */
package app.graphql.adapters

import app.catalog.model.OwnerProfilesAdapter
import app.graphql.models.TypedNodeValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<TypedNodeValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedNodeValue {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename the read stops here with an IllegalStateException, before any payload is
    // parsed.
    check(typename != null) { "__typename was not found" }
    // Read the same object again for the fragment fields
    reader.rewind()
    // No type condition is checked, so the payload is parsed whatever the typename is.
    val payload = OwnerProfilesAdapter.fromJson(reader, customScalarAdapters)
    return TypedNodeValue(
      typename = typename,
      payload = payload,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypedNodeValue
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The payload fields share the object with __typename rather than sitting under a key of their
    // own.
    OwnerProfilesAdapter.toJson(writer, customScalarAdapters, value.payload)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypedNodeValue
  ) = writeValue(writer, customScalarAdapters, value)
}
