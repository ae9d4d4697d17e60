/*
 * Reads and writes the single required authorizationCode field of AuthorizationSuccess.
 */
package app.graphql.adapters

import app.graphql.model.AuthorizationSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The vended player authorization code (NGPVendPlayerAuthorizationCodeSuccess). */
object AuthorizationSuccessAdapter : Adapter<AuthorizationSuccess> {
    private val RESPONSE_NAMES = listOf("authorizationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorizationSuccess {
        var code: String? = null
        // The code is read each time selectName matches, and the loop ends at the first other
        // result, the end of the object.
        while (reader.selectName(RESPONSE_NAMES) == 0) code = StringAdapter.fromJson(reader, customScalarAdapters)
        // The code has no fallback, so an object without it makes !! throw.
        return AuthorizationSuccess(code!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorizationSuccess) {
        writer.name("authorizationCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.authorizationCode)
    }
}
