/*
 * Reads and writes AccessTokenData, which carries one required "token" string.
 */
package app.graphql.adapters

import app.graphql.model.AccessTokenData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TokenAdapter : Adapter<AccessTokenData> {
    private val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessTokenData {
        var token: String? = null

        // break@loop leaves the while loop once selectName reports no listed name. Any field other
        // than "token" never reaches the token branch.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    token = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }
        // A missing "token" throws NullPointerException at the !!, and StringAdapter refuses a
        // JSON null, so a built AccessTokenData always holds a non-null token.
        return AccessTokenData(token!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccessTokenData,
    ) {
        writer.name(name = "token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
