/*
 * Writes a SettingScopeValue as two fields of an already opened request JSON object, setting first
 * and then scope. Reading one is rejected through AdapterErrors.adapterError.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SettingScopeAdapter : Adapter<app.graphql.types.SettingScopeValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.types.SettingScopeValue {
        throw AdapterErrors.adapterError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.types.SettingScopeValue) {
        writer.apply {
            name("setting")
            // setting is required, so it is written as a plain string with no Present check.
            StringAdapter.toJson(writer, customScalarAdapters, value.setting)
            name("scope")
            // scope skips any adapter and is written directly as its rawValue string, so the
            // request carries exactly that raw text.
            writer.value(value.scope.rawValue)
        }
    }
}
