/*
 * Maps UrlValue to and from a JSON string, using UrlParser when reading and the rawValue property
 * when writing.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.UrlValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object UrlScalarAdapter : Adapter<UrlValue> {
    /**
     * The string comes from NonNullStringReader, so UrlParser.parse receives only a non-null
     * string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        UrlValue.UrlParser.parse(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlValue) {
        // Writes rawValue as a bare scalar, so the caller supplies any field name.
        writer.value(value.rawValue)
    }
}
