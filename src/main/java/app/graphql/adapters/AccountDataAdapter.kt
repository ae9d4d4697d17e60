/*
 * Converts a response object with one required "account" field to and from an AccountData. In both
 * directions, the nested object is handled by TypedValueAdapter2 wrapped with obj(true).
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.model.Account2
import model.AccountData

object AccountDataAdapter : Adapter<AccountData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData {
        var _account: Account2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _account = TypedValueAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws a NullPointerException when no "account" key was read, because the field is
        // required.
        val account = _account!!
        return AccountData(
            account = account
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountData) {
        writer.name("account")
        // Writes only the name and value pair; opening and closing the enclosing object is left to
        // the caller.
        TypedValueAdapter2.obj(true).toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES = listOf("account")
}
