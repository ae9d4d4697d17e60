/*
 * Converts between a JSON object with `id` and `friendshipRecommendations` and a
 * FriendshipRecommendations value. fromJson fills two local slots in whatever order the keys
 * arrive and stops once the reader yields no listed name. toJson always emits `id` first, then the
 * list.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.RecommendationValue as FriendshipRecommendation
import yc.FriendshipRecommendations

/**
 * Reads and writes [FriendshipRecommendations] as JSON.
 */
object FriendshipRecommendationsAdapter : Adapter<FriendshipRecommendations> {
    /**
     * The position of each name is the index matched in fromJson: 0 for id and 1 for the list.
     */
    private val RESPONSE_NAMES = listOf("id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendations {
        var id: String? = null
        var friendshipRecommendations: List<FriendshipRecommendation>? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If a key appears twice, the later value overwrites this variable.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The list is read element by element through RecommendationAdapter wrapped as an
                // object, so each element must be a JSON object.
                1 -> friendshipRecommendations = RecommendationAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Both fields are required: a missing key leaves its slot null, and the `!!` throws
        // NullPointerException. An empty array is accepted and yields an empty list.
        return FriendshipRecommendations(
            id = id!!,
            friendshipRecommendations = friendshipRecommendations!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendations) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("friendshipRecommendations")
        RecommendationAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendshipRecommendations)
    }
}
