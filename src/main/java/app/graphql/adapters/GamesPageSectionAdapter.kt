/*
 * Wraps the page fragment adapter, so the games menu page is read from and written to the same
 * JSON object, with the decoded page held as discoveryPage.
 */
package app.graphql.adapters

import app.catalog.model.PageFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.GamesPageSection

/** The games menu page read as the PinotSectionListPage fragment, from the same object. */
object GamesPageSectionAdapter : Adapter<GamesPageSection> {
    /**
     * Reading is delegated whole, so whatever PageFragmentAdapter accepts or rejects, this adapter
     * does too.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamesPageSection =
        GamesPageSection(PageFragmentAdapter.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamesPageSection) =
        PageFragmentAdapter.toJson(writer, customScalarAdapters, value.discoveryPage)
}
