/*
 * Reads and writes the payload of a remove-friend mutation. Its single field,
 * ngpFriendship_removeFriend, is required and is handled by RemoveFriendResultAdapter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import yc.RemoveFriendData
import app.graphql.models.RemoveFriendResultValue

@StabilityInferred(parameters = 0)
internal object RemoveFriendAdapter : Adapter<RemoveFriendData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_removeFriend")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendData {
    var removeFriend: RemoveFriendResultValue? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the result object for RemoveFriendResultAdapter. Without nullable(), a
        // JSON null is not accepted for this field.
        0 -> removeFriend =
            RemoveFriendResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field never appears, removeFriend stays null and !! throws a NullPointerException, so
    // a payload without it fails to parse.
    return RemoveFriendData(
        removeFriend = removeFriend!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveFriendData,
  ) {
    writer.name("ngpFriendship_removeFriend")
    // The result is written without a nullable wrapper, matching the non-null field that fromJson
    // requires.
    RemoveFriendResultAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.removeFriend)
  }
}
