/*
 * Converts between JSON and IconWrapper by reading and writing its single nullable icon object
 * through NodeAdapter2.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object IconWrapperAdapter: Adapter<IconWrapper> {
    private val NAMES = listOf("icon")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): IconWrapper {
        var icon: Icon? = null

        // selectName gives the index of the next matched key in NAMES, and any result other than 0
        // ends the loop. If the icon key never appears, icon stays null.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> icon = NodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return IconWrapper(
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IconWrapper) {
        // The icon key is always written, and it holds JSON null when value.icon is null.
        writer.name("icon")
        NodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }
}
