/*
 * Converts the object holding the infos list into ConfigData. yc.ConfigItem is imported under the
 * name SuccessResult, so the list elements are ConfigItem values read and written by
 * SuccessResultAdapter.
 */
package app.graphql.adapters

import app.graphql.model.ConfigData
import yc.ConfigItem as SuccessResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InfosAdapter : Adapter<ConfigData> {
    private val RESPONSE_NAMES = listOf("infos")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigData {
        var infos: List<SuccessResult?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the inside out: each element is an unbuffered object,
                // each element may be null, the list wraps those elements, and the list itself may
                // be null.
                0 -> infos = SuccessResultAdapter.obj().nullable().list().nullable().fromJson(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }
        return ConfigData(
            infos = infos
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigData) {
        writer.name("infos")
        // Writing uses the same wrapper chain as reading, so a null list becomes JSON null and
        // null elements stay null inside the array.
        SuccessResultAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
}
