/*
 * Reads and writes a feature flag made of an optional namespace and an optional enabled value.
 * fromJson matches JSON fields by name, and toJson writes both names back.
 */
package app.graphql.adapters

import app.graphql.adapters2.NamespaceAdapter
import model.FeatureFlag
import app.graphql.types.Namespace
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

internal object FeatureFlagAdapter : Adapter<FeatureFlag> {

    private val FIELD_NAMES = listOf("namespace", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureFlag {
        var namespace: Namespace? = null
        var enabled: Boolean? = null

        // Loops until selectName returns something other than 0 or 1. A field that is absent and
        // one that is JSON null both leave its variable null, so FeatureFlag can hold null in
        // either slot.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> namespace = NamespaceAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FeatureFlag(
            namespace = namespace,
            enabled = enabled,
        )
    }

    /**
     * Both names are always written, so a null namespace or enabled comes out as a JSON null
     * rather than an omitted field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureFlag) {
        writer.name("namespace")
        NamespaceAdapter.nullable().toJson(writer, customScalarAdapters, value.namespace)
        writer.name("enabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
}
