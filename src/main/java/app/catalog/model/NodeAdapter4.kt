/*
 * Converts the leaderboard entries connection between JSON and LeaderboardEntriesConnection. It
 * reads edges and pageInfo from inside the object its caller opened, with no beginObject of its
 * own.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Reads the NGPLeaderboard_EntriesConnection fragment's fields from the object its caller is in. */
object NodeAdapter4 : Adapter<LeaderboardEntriesConnection> {
    private val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntriesConnection {
        var edges: List<NodeWrapper>? = null
        var pageInfo: PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // edges may be missing or JSON null, and either way it stays null. When present,
                // it is an array of objects, none of them null, and each is read by
                // NodeWrapperAdapter.
                0 -> edges = NodeWrapperAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the pageInfo object before WrapperAdapter reads it.
                1 -> pageInfo = WrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo is required, so a response without it throws NullPointerException. Missing
        // edges only leave edges null.
        return LeaderboardEntriesConnection(edges, pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntriesConnection) {
        writer.name("edges")
        NodeWrapperAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        WrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
