/*
 * Converts the ngpLogin response field to and from LoginData. The nested object goes to
 * LoginResultAdapter, made buffered by obj(true) and null-tolerant by nullable().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.Login
import model.LoginData

object LoginDataAdapter : Adapter<LoginData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginData {
        var ngpLogin: Login? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and a missing ngpLogin key both leave the field null; nullable()
                // passes only non-null objects to the inner adapter.
                0 -> ngpLogin = LoginResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LoginData(
            ngpLogin = ngpLogin
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginData) {
        writer.name("ngpLogin")
        // A null ngpLogin is written as an explicit JSON null under its key.
        LoginResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
    }

    private val RESPONSE_NAMES = listOf("ngpLogin")
}
