/*
 * Maps GameSunsetHolder to and from JSON with two optional fields, ngpSunsetDate and
 * ngpDisplaySunsetWarning. fromJson leaves each field null when its key is absent or holds JSON
 * null, so even an empty object builds a holder. writeValue writes both keys every time, using
 * JSON null for missing values.
 */
package app.graphql.adapters

import app.graphql.model.GameSunsetHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SunsetInfoAdapter : Adapter<GameSunsetHolder> {
    private val FIELD_NAMES = listOf("ngpSunsetDate","ngpDisplaySunsetWarning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSunsetHolder {
        // The date is kept as Any? through NullableAnyAdapter, so whatever JSON value arrives,
        // whether string, number, map or list, is stored as read and is not parsed into a date
        // type.
        var ngpSunsetDate: Any? = null
        var ngpDisplaySunsetWarning: Boolean? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> ngpSunsetDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> ngpDisplaySunsetWarning = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GameSunsetHolder(
            ngpSunsetDate = ngpSunsetDate,
            ngpDisplaySunsetWarning = ngpDisplaySunsetWarning
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSunsetHolder) {
        writeValue(writer,customScalarAdapters,value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSunsetHolder) {
        writer.name("ngpSunsetDate")
        // NullableAnyAdapter writes the stored value back according to its runtime type.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
        writer.name("ngpDisplaySunsetWarning")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ngpDisplaySunsetWarning)
    }

}
