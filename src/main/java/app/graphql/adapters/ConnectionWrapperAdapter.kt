/*
 * Reads and writes an AchievementListItem, which pairs the __typename string with an achievement
 * fragment parsed from the same JSON object. fromJson makes two passes over that object: first it
 * looks only for the typename, then it rewinds and hands the whole object to the achievement
 * adapter.
 */
package app.graphql.adapters

import app.catalog.model.AchievementAdapter as AchievementAdapter4
import app.graphql.data.AchievementListItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConnectionWrapperAdapter : Adapter<AchievementListItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementListItem {
        var typename: String? = null
        while (reader.selectName(responseNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        check(typename != null) { "__typename was not found" }
        // Rewinding returns the reader to the start of the object, so the achievement adapter sees
        // every field, including any that came before __typename.
        reader.rewind()
        val node = AchievementAdapter4.fromJson(reader, customScalarAdapters)

        return AchievementListItem(typename, node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementListItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        AchievementAdapter4.toJson(writer, customScalarAdapters, value.node)
    }

    private val responseNames = listOf("__typename")
}
