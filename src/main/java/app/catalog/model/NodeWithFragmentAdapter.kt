/*
 * Builds an OnPress2 by first taking the object's __typename and then reading the same object
 * again through FragmentAdapter. It writes both back into one JSON object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWithFragmentAdapter : Adapter<OnPress2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPress2 {
    var typename: String? = null
    // Only __typename is matched here. Every other field is skipped and left for the second pass
    // after the rewind.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) {
      "__typename was not found"
    }

    // Read the object again from the start for the fragment
    reader.rewind()
    val anyAction = FragmentAdapter.fromJson(reader, customScalarAdapters)

    return OnPress2(
      __typename = typename,
      anyAction = anyAction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPress2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No beginObject is called, so __typename and the fragment fields share the object that the
    // caller has open.
    FragmentAdapter.toJson(writer, customScalarAdapters, value.anyAction)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
