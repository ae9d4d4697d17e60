/*
 * Decodes a logout result that is either a success or a failure type. __typename is read first,
 * and the reader is rewound before each of the two type checks so that a matching fragment starts
 * at the beginning of the object. A typename can equal at most one of the two type names, so at
 * most one fragment is filled. Both stay null for a typename matching neither.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.LogoutFailure
import app.graphql.model.LogoutResult
import app.graphql.model.LogoutSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object LogoutResultAdapter : Adapter<LogoutResult> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutResult {
        var typename: String? = null
        var logoutSuccess: LogoutSuccess? = null
        var logoutFailure: LogoutFailure? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(typename != null) { "__typename was not found".toString() }
        // Each fragment is read from the start of the object when the typename matches it.
        reader.rewind()
        if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), typename)) logoutSuccess = LogoutSuccessAdapter.fromJson(reader, customScalarAdapters)
        // This second rewind is needed because the success read may have consumed the object.
        // Without it, the failure fragment would start wherever that read stopped.
        reader.rewind()
        if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), typename)) logoutFailure = ReasonResultAdapter.fromJson(reader, customScalarAdapters)
        return LogoutResult(typename, logoutSuccess, logoutFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutResult) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutResult) {
        // Fragment fields follow __typename in the same object. Each fragment is written only when
        // it is non-null, so a result with neither writes just __typename.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        val logoutSuccess = value.logoutSuccess
        if (logoutSuccess != null) LogoutSuccessAdapter.toJson(writer, customScalarAdapters, logoutSuccess)
        val logoutFailure = value.logoutFailure
        if (logoutFailure != null) ReasonResultAdapter.writeValue(writer, customScalarAdapters, logoutFailure)
    }

    private val responseKeys = listOf("__typename")
}
