/*
 * Converts one orientation metadata object between JSON and PinotHeroImageWithOrientationImpl. It
 * reads from inside the object that its caller opened.
 */
package app.catalog.model

import app.graphql.adapters2.OrientationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/** Reads an orientationMetadata entry (orientation, showScrimAtTop), both optional. */
object OrientationMetadataAdapter : Adapter<PinotHeroImageWithOrientationImpl> {
    private val RESPONSE_NAMES = listOf("orientation", "showScrimAtTop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHeroImageWithOrientationImpl {
        var orientation: app.graphql.types.Orientation? = null
        var showScrimAtTop: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into null before OrientationAdapter sees the value.
                0 -> orientation = OrientationAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> showScrimAtTop = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field not found stays null. For example, {"showScrimAtTop": true} gives
        // PinotHeroImageWithOrientationImpl(null, true).
        return PinotHeroImageWithOrientationImpl(orientation, showScrimAtTop)
    }

    /**
     * Both names are always written, and a null value is written as JSON null. A field that was
     * missing on read therefore comes back as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotHeroImageWithOrientationImpl) {
        writer.name("orientation")
        OrientationAdapter.nullable().toJson(writer, customScalarAdapters, value.orientation)
        writer.name("showScrimAtTop")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showScrimAtTop)
    }
}
