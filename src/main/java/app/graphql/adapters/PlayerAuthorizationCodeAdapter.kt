/*
 * Unwraps the required ngpVendPlayerAuthorizationCode field into PlayerAuthorizationCodeResult.
 * The nested object goes through VendAuthorizationResultAdapter wrapped by obj(true), which
 * buffers it. Unlike the leaderboard and top entries adapters, there is no nullable() here, so the
 * field is treated as non-null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.AuthorizationCodeValue
import app.graphql.model.PlayerAuthorizationCodeResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object PlayerAuthorizationCodeAdapter : Adapter<PlayerAuthorizationCodeResult> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerAuthorizationCodeResult {
        var authorizationCode: AuthorizationCodeValue? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> authorizationCode = VendAuthorizationResultAdapter.obj(true).fromJson(reader, customScalarAdapters) as AuthorizationCodeValue
                else -> break
            }
        }
        // If the key never appears, authorizationCode is still null and the !! throws, so a
        // response without this field cannot produce a result.
        return PlayerAuthorizationCodeResult(authorizationCode!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerAuthorizationCodeResult) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerAuthorizationCodeResult) {
        writer.name("ngpVendPlayerAuthorizationCode")
        // Written without a null branch, matching the non-null model field read above.
        VendAuthorizationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.authorizationCode)
    }

    private val responseKeys = listOf("ngpVendPlayerAuthorizationCode")
}
