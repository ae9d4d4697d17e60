/*
 * Reads and writes a recommendation as an object with a "recommendationReason" string and a nested
 * "player" object, and both are required. The reason is stored as its raw string: it is converted
 * through RecommendationReason.safeValueOf on read and through rawValue on write. The player goes
 * through ProfileDetailsAdapter as a buffered object that is not nullable.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.RecommendationValue
import app.graphql.data.RecommendedPlayer
import app.graphql.types.RecommendationReason

object RecommendationAdapter : Adapter<RecommendationValue> {
    private val RESPONSE_NAMES = listOf("recommendationReason", "player")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RecommendationValue {
        var recommendationReason: RecommendationReason? = null
        var player: RecommendedPlayer? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nextString()!! throws if the reason value is JSON null; how an unexpected string
                // is handled is left to safeValueOf.
                0 -> recommendationReason =
                    RecommendationReason.safeValueOf(reader.nextString()!!)

                1 -> player = ProfileDetailsAdapter.obj(true).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If either key is missing from the object, its !! throws NullPointerException.
        return RecommendationValue(
            recommendationReason = recommendationReason!!,
            player = player!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecommendationValue
    ) {
        writer.name(RESPONSE_NAMES[0])
        writer.value(value.recommendationReason.rawValue)

        writer.name(RESPONSE_NAMES[1])
        ProfileDetailsAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
}
