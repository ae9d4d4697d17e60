/*
 * Writes LoginCredentials as request JSON and rejects reading, because fromJson always throws.
 * userLoginId and password are required and always written in that order, while countryCode is
 * written only when its Optional is Present.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.LoginCredentials
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object LoginInputAdapter: Adapter<LoginCredentials> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginCredentials {
        throw AdapterErrors.createError(
            reader = reader,
            readerParamName = "reader",
            customScalarAdapters = customScalarAdapters,
            customScalarAdaptersParamName = "customScalarAdapters",
            errMessage = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginCredentials) {
        // One StringAdapter instance serves both required fields.
        val adapter0 = StringAdapter
        // Wraps the nullable adapter so that a Present(null) countryCode becomes JSON null, while
        // an Absent one never reaches it.
        val adapter1 = NullableStringAdapter.present()
        writer.name("userLoginId")
        adapter0.toJson(writer, customScalarAdapters, value.userLoginId)
        writer.name("password")
        adapter0.toJson(writer, customScalarAdapters, value.password)
        // Example: with countryCode Absent the output holds two keys, and with Present("x") it
        // holds three, with countryCode last.
        if (value.countryCode is Optional.Present) {
            writer.name("countryCode")
            adapter1.toJson(writer, customScalarAdapters, value.countryCode)
        }
    }
}
