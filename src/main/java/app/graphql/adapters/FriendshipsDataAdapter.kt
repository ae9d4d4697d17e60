/*
 * Reads and writes the friendship models as JSON: FriendshipsDataAdapter handles an object with an
 * id and a friendship list, and CurrentPlayerFriendsAdapter nests that object, optional, under the
 * ngpCurrentPlayer key. Reading matches keys with selectName, and writing emits the same keys in a
 * fixed order, so the output reads back to an equal model. These methods do not open or close the
 * object; the obj() wrapper around the nested adapter does that.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.CreatedAtPlayer
import models.CurrentPlayerFriends
import models.FriendshipsData

@StabilityInferred(parameters = 0)
object FriendshipsDataAdapter : Adapter<FriendshipsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipsData {
        var id: String? = null
        var friendships: List<CreatedAtPlayer>? = null
        while (true)  {
            // selectName returns the key's index in RESPONSE_NAMES, so the branch numbers must
            // follow that list's order. Any other result ends the loop, and a key that appears
            // twice keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> friendships = CreatedAtPlayerAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: a missing or null id or friendships makes the !! throw.
        return FriendshipsData(
            id = id!!,
            friendships = friendships!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipsData) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("friendships")
        CreatedAtPlayerAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendships)
    }

    private val RESPONSE_NAMES = listOf("id", "friendships")
}

/** The current player (null when the server has none) with their friendships. */
object CurrentPlayerFriendsAdapter : Adapter<CurrentPlayerFriends> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFriends {
        var player: FriendshipsData? = null
        // Only the one key is matched. The loop stops at the first result that is not 0, so player
        // stays null if the key never appears.
        while (reader.selectName(listOf("ngpCurrentPlayer")) == 0) player = FriendshipsDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        return CurrentPlayerFriends(player)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFriends) {
        writer.name("ngpCurrentPlayer")
        FriendshipsDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
}
