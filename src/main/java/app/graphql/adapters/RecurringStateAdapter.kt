/*
 * Maps an object whose only field read is __typename to RecurringState, and writes that one field
 * back.
 */
package app.graphql.adapters

import app.graphql.model.RecurringState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecurringStateAdapter : Adapter<RecurringState> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringState {
        var typename: String? = null
        // The loop runs while the next matched name is index 0 and stops on any other result; a
        // repeated __typename keeps the last value read.
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // An object without __typename leaves typename null, so the !! throws a
        // NullPointerException.
        return RecurringState(typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringState) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
