/*
 * Converts RemovePlayerBlock between JSON and the model. __typename is required, while unblockedId
 * and description may be null or missing. fromJson accepts the fields in any order, and toJson
 * always emits all three in list order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.RemovePlayerBlock

object RemovePlayerBlockAdapter : Adapter<RemovePlayerBlock> {
    /**
     * The index of each name is its branch number in the when of fromJson, so reordering this list
     * means reordering those branches too.
     */
    private val RESPONSE_NAMES = listOf("__typename", "unblockedId", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlock {
        var __typename: String? = null
        var unblockedId: String? = null
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> unblockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is forced with !!, which throws NullPointerException when it is missing;
        // a missing unblockedId or description just stays null.
        return RemovePlayerBlock(__typename = __typename!!, unblockedId = unblockedId, description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlock) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("unblockedId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockedId)
        writer.name("description")
        // Null values are written as explicit JSON nulls, so every field appears in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
