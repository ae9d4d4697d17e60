/*
 * Maps the registerPushConsent response field, an object read by InfosAdapter2, to and from a
 * SessionResponse.
 */
package app.graphql.adapters

import app.graphql.model.Infos
import app.graphql.data.SessionResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RegisterPushConsentAdapter : Adapter<SessionResponse> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionResponse {
        var infos: Infos? = null
        while (reader.selectName(responseNames) == 0) {
            // obj() wraps InfosAdapter2 with the start and end of the nested object, so that
            // adapter reads only the inner fields.
            infos = InfosAdapter2.obj().fromJson(reader, customScalarAdapters)
        }
        // A missing registerPushConsent field leaves infos null, and the !! then throws
        // NullPointerException.
        return SessionResponse(infos!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionResponse) {
        writer.name("registerPushConsent")
        InfosAdapter2.obj().toJson(writer, customScalarAdapters, value.infos)
    }

    private val responseNames = listOf("registerPushConsent")
}
