/*
 * Converts the result of the ngpPlayer_resetPreferredLanguage field into
 * ResetPreferredLanguageData. The nested result is read and written by
 * ResetPreferredLanguageResultAdapter through a buffered, nullable object wrapper.
 */
package app.graphql.adapters

import app.graphql.model.ResetPreferredLanguageData
import app.graphql.model.ResetPreferredLanguageResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResetPreferredLanguageAdapter : Adapter<ResetPreferredLanguageData> {
    /**
     * The JSON key carries an ngpPlayer_ prefix that the model property resetPreferredLanguage
     * does not have, so reading and writing must use this exact key.
     */
    private val RESPONSE_NAMES = listOf("ngpPlayer_resetPreferredLanguage")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageData {
        var resetPreferredLanguage: ResetPreferredLanguageResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested object is buffered so its adapter may rewind it; a JSON null or an
                // absent key leaves the result null.
                0 -> resetPreferredLanguage = ResetPreferredLanguageResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetPreferredLanguageData(
            resetPreferredLanguage = resetPreferredLanguage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageData) {
        // The key is written even when the result is null, and then holds JSON null.
        writer.name("ngpPlayer_resetPreferredLanguage")
        ResetPreferredLanguageResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.resetPreferredLanguage)
    }
}
