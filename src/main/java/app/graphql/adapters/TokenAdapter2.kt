/*
 * Converts RenewedAccessToken to and from an object with one required token string. fromJson
 * throws if the token key is missing, and toJson always writes it.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import model.RenewedAccessToken

object TokenAdapter2 : Adapter<RenewedAccessToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewedAccessToken {
        var _token: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The non-null assertion makes a response without a token fail with a NullPointerException
        // instead of yielding an object with no token.
        val token = _token!!

        return RenewedAccessToken(
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewedAccessToken) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }

    private val RESPONSE_NAMES = listOf("token")
}
