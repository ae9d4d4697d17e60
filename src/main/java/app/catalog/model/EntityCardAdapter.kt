/*
 * Reads and writes the JSON object holding an entity, a press action and contextual artwork,
 * handing each field to its own adapter and building a PinotAppIconEntityTreatment. Each field is
 * wrapped as an object and made nullable, so a JSON null gives a null property. The first two are
 * buffered with obj(true) so their adapters can read the object more than once, which GameAdapter
 * needs for its rewind.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object EntityCardAdapter : Adapter<PinotAppIconEntityTreatment> {

    /**
     * The position of each key here is the index selectName returns and the when branches below
     * match, so the order must stay in step with them.
     */
    private val RESPONSE_KEYS = listOf("unifiedEntity", "onPress", "contextualArtwork")

    /**
     * Keys may come in any order; fields never seen stay null, and the loop ends when selectName
     * gives a result other than 0, 1 or 2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment {
        var unifiedEntity: UnifiedEntity2? = null
        var onPress: OnPress2? = null
        var contextualArtwork: IconWrapper? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> unifiedEntity = GameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> onPress = NodeWithFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> contextualArtwork = IconWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PinotAppIconEntityTreatment(
            unifiedEntity = unifiedEntity,
            onPress = onPress,
            contextualArtwork = contextualArtwork
        )
    }

    /**
     * All three keys are always written, with null values written as JSON null rather than left
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment) {
        writer.name("unifiedEntity")
        GameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
        writer.name("onPress")
        NodeWithFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
        writer.name("contextualArtwork")
        IconWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
}
