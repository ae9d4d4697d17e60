/*
 * Decodes a remove-friend result whose shape depends on __typename: a success carrying a player
 * id, a friendship-not-found error, or a remove-friend error, each error with its own description.
 * fromJson first scans for __typename. It then rewinds the same object once per possible fragment,
 * parses only the fragments whose type condition matches, and leaves the rest null. writeValue
 * emits __typename followed by the fields of every fragment that is set, and toJson forwards to
 * it.
 */
package app.graphql.adapters

import app.graphql.model.Description
import app.graphql.model.Description2
import app.graphql.model.PlayerId
import app.graphql.models.RemoveFriendResultValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object RemoveFriendResultAdapter : Adapter<RemoveFriendResultValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendResultValue {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is picked out in this pass; the fragment fields are read later from the
        // rewound reader.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename no fragment can be chosen, so an IllegalStateException is thrown here.
    check(typename != null) { "__typename was not found" }
    // Each fragment re-reads the object and is only kept when the typename matches it
    var playerId: PlayerId? = null
    reader.rewind()
    // evaluate tests typename against the listed type under the operation variables. For example,
    // a typename of NGPFriendship_RemoveFriendSuccess fills playerId and leaves both descriptions
    // null.
    if (possibleTypes("NGPFriendship_RemoveFriendSuccess").evaluate(customScalarAdapters.variables(), typename)) {
      playerId = PlayerIdAdapter.fromJson(reader, customScalarAdapters)
    }
    var description: Description? = null
    // Each check rewinds again, because the previous fragment adapter may have consumed the
    // object.
    reader.rewind()
    if (possibleTypes("NGPFriendship_FriendshipNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
      description = DescriptionAdapter6.fromJson(reader, customScalarAdapters)
    }
    var description2: Description2? = null
    reader.rewind()
    if (possibleTypes("NGPFriendship_RemoveFriendError").evaluate(customScalarAdapters.variables(), typename)) {
      description2 = DescriptionAdapter.fromJson(reader, customScalarAdapters)
    }
    return RemoveFriendResultValue(
      typename = typename,
      playerId = playerId,
      description = description,
      description2 = description2,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveFriendResultValue
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Fragment fields go into the same object as __typename with no nested braces, and null
    // fragments add nothing.
    value.playerId?.let { PlayerIdAdapter.toJson(writer, customScalarAdapters, it) }
    value.description?.let { DescriptionAdapter6.writeValue(writer, customScalarAdapters, it) }
    value.description2?.let { DescriptionAdapter.toJson(writer, customScalarAdapters, it) }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveFriendResultValue
  ) = writeValue(writer, customScalarAdapters, value)
}
