/*
 * Converts the ScalarId custom scalar to and from a bare JSON string. Reading goes through
 * NonNullStringReader and ScalarId.fromRawValue; writing emits rawValue.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.ScalarId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarIdAdapter : Adapter<ScalarId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScalarId {
        val stringValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")

        return ScalarId.fromRawValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScalarId) {
        // writer.value writes a bare value with no name, because a scalar adapter is called after
        // the enclosing adapter has already written the key.
        writer.value(value.rawValue)
    }
}
