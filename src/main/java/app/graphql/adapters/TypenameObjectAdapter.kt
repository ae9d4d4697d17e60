/*
 * Reads and writes Player, pairing its __typename with a TypenameObjectData fragment read by
 * UserInvitationsAdapter. Unlike a type-conditioned fragment, the data is read for every typename.
 * After __typename is found, the reader is rewound and the whole object is parsed again by the
 * fragment adapter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.Player
import app.graphql.data.TypenameObjectData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TypenameObjectAdapter : Adapter<Player> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before any fragment parsing.
    check(typename != null) {
      "__typename was not found"
    }
    // Returns to the start of the object, which the fragment adapter needs because the typename
    // loop has already consumed fields.
    reader.rewind()
    val Data: TypenameObjectData = UserInvitationsAdapter.fromJson(reader, customScalarAdapters)
    return Player(
      __typename = typename,
      Data = Data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Called after __typename is written, so the key comes first, mirroring the order used when
    // reading.
    UserInvitationsAdapter.toJson(writer, customScalarAdapters, value.Data)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
