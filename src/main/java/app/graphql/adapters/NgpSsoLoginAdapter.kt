/*
 * Reads and writes NgpSsoLogin, whose responseMeta property travels under the JSON key
 * ngpSSOLogin, passing the nested object to ResponseMetaAdapter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.NgpSsoLogin
import app.graphql.models.ResponseMeta
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NgpSsoLoginAdapter : Adapter<NgpSsoLogin> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NgpSsoLogin {
        var _responseMeta: ResponseMeta? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object first, so ResponseMetaAdapter can rewind
                // through it. nullable() maps a JSON null, like a missing key, to a null
                // responseMeta.
                0 -> _responseMeta = ResponseMetaAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NgpSsoLogin(
            responseMeta = _responseMeta
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpSsoLogin
    ) {
        // The written key must match the entry in RESPONSE_NAMES so that output produced here
        // reads back into responseMeta.
        writer.name("ngpSSOLogin")
        ResponseMetaAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.responseMeta)
    }

    private val RESPONSE_NAMES: List<String> = listOf("ngpSSOLogin")
}
