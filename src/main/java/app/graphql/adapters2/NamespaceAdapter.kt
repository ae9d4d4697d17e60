package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.Namespace
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The feature-flag namespace enum as a bare string; a name this build does not know reads as UNKNOWN__. */
object NamespaceAdapter : Adapter<Namespace> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Namespace {
        val rawValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Namespace.values().firstOrNull { it.name == rawValue } ?: Namespace.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Namespace) {
        writer.value(value.name)
    }
}
