/*
 * Converts between a JSON object's ssoToken string field and SsoToken, with the token required in
 * both directions.
 */
package app.graphql.adapters

import app.graphql.models.SsoToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SsoTokenAdapter : Adapter<SsoToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoToken {
        var ssoToken: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // StringAdapter is the non-null string adapter, so the value is read as a
                    // plain string with no null case, unlike NullableStringAdapter.
                    val var_ssoToken: String = StringAdapter.fromJson(reader, customScalarAdapters) 
                    ssoToken = var_ssoToken
                }

                else -> {
                    // A response lacking ssoToken fails at the !! with NullPointerException rather
                    // than yielding a token object with no value.
                    return SsoToken(
                        ssoToken!!
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SsoToken
    ) {
        
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
        
    }

    private val RESPONSE_NAMES = listOf<String>("ssoToken")
}
