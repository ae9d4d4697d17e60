package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.AppStatusValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the status scalar to AppStatusValue and back, reading and writing it as one bare JSON value
 * rather than an object.
 */
object AppStatusValueAdapter : Adapter<AppStatusValue> {

    /**
     * Decodes a value from the reader.
     *
     * @param reader the [JsonReader] to read the data from.
     * @param customScalarAdapters the [CustomScalarAdapters] in use.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatusValue {
        // fromJson has no null branch, so any JSON null is handled by NonNullStringReader, not by
        // this adapter.
        val rawValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // What unknown strings become depends on safeValueOf.
        return AppStatusValue.safeValueOf(rawValue)
    }

    /**
     * Encodes a value to the given writer
     *
     * @param writer the [JsonWriter] receiving the data.
     * @param customScalarAdapters the [CustomScalarAdapters] in use.
     * @param value the value to encode
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatusValue) {
        // A value round-trips only if safeValueOf maps this status string back to the same value.
        writer.value(value.rawValue)
    }
}
