/*
 * Reads and writes the SDK menu page response: an optional page object under
 * pinotGamesSdkMenuPage, whose contents DefaultGamesPageAdapter handles inside a buffered object
 * wrapper.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.DefaultGamesPage
import models.SdkMenuPageData

@StabilityInferred(parameters = 0)
object SdkMenuPageDataAdapter: Adapter<SdkMenuPageData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkMenuPageData {
        var pinotGamesSdkMenuPage: DefaultGamesPage? = null
        while (true)  {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts a JSON null here, and an absent key also leaves the page
                // null. Unlike the adapters with required fields, nothing throws for a missing
                // page.
                0 -> pinotGamesSdkMenuPage = DefaultGamesPageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SdkMenuPageData(
            pinotGamesSdkMenuPage = pinotGamesSdkMenuPage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkMenuPageData) {
        writer.name("pinotGamesSdkMenuPage")
        // A null page is written as an explicit JSON null rather than by leaving out the key.
        DefaultGamesPageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkMenuPage)
    }

    private val RESPONSE_NAMES = listOf("pinotGamesSdkMenuPage")
}
