package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.FriendshipRecommendation
import yc.FriendshipRecommendations

/**
 * Reads and writes [FriendshipRecommendations] as JSON.
 */
object FriendshipRecommendationsAdapter : Adapter<FriendshipRecommendations> {
    /**
     * Order fixes the indices: 0 is id and 1 is friendshipRecommendations, matching the when
     * branches.
     */
    private val RESPONSE_NAMES = listOf("id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendations {
        var id: String? = null
        var friendshipRecommendations: List<FriendshipRecommendation>? = null
        
        while (true) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> friendshipRecommendations = Adapters.a(Adapters.d(FriendshipRecommendationAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Both fields are required. If either is absent or null, the !! throws
        // NullPointerException; an empty list passes, a missing one does not.
        return FriendshipRecommendations(
            id = id!!,
            friendshipRecommendations = friendshipRecommendations!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendations) {
        writer.w4("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        
        // Written under the same key that fromJson matches.
        writer.w4("friendshipRecommendations")
        Adapters.a(Adapters.d(FriendshipRecommendationAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.friendshipRecommendations)
    }
}
