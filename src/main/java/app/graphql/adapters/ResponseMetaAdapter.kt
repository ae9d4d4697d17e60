/*
 * Reads a polymorphic result in passes over one object. First it finds __typename, then it rewinds
 * and lets each type-specific adapter read the object again, but only when the typename matches
 * that adapter's type. A typename matching neither type leaves both parts null. toJson writes
 * __typename and then the fields of whichever part is set, into the same object.
 */
package app.graphql.adapters

import app.graphql.models.ErrorPayload
import app.graphql.models.ResponseMeta
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import yc.AccountHolder

/** The ngpSSOLogin outcome: the signed-in account, or the failure cause, chosen by __typename. */
object ResponseMetaAdapter : Adapter<ResponseMeta> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResponseMeta {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException, since no branch could be chosen
        // without it.
        check(typename != null) { "__typename was not found" }
        // rewind returns the reader to the object's first field, so AccountHolderAdapter also sees
        // fields that came before __typename.
        reader.rewind()
        val onSuccess: AccountHolder? = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), typename)) {
            AccountHolderAdapter.fromJson(reader, customScalarAdapters)
        } else null
        // The reader is rewound again because the success branch may have consumed fields that the
        // failure adapter also needs.
        reader.rewind()
        val onFailure: ErrorPayload? = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), typename)) {
            ErrorResultAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return ResponseMeta(typename, onSuccess, onFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResponseMeta) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each set part appends its fields after __typename in the same object; a null part
        // contributes nothing.
        value.onSuccess?.let { AccountHolderAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFailure?.let { ErrorResultAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
