/*
 * Reads Entities3 in two passes over one JSON object. The first pass picks out only __typename;
 * then the reader is rewound and PinotEntityConnectionAdapter parses the same object for its own
 * fields.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntitiesAdapter2 : Adapter<Entities3> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Entities3 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException with this message when no __typename key appeared.
    check(typename != null) {
      "__typename was not found"
    }
    // Without the rewind, the second adapter would start where the first pass stopped, past the
    // fields it needs.
    reader.rewind()
    val pinotEntityConnection = PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters)
    return Entities3(
      __typename = typename,
      pinotEntityConnection = pinotEntityConnection
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Entities3,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No new name is written first, so the connection's fields sit beside __typename in one flat
    // object.
    PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
  }
}
