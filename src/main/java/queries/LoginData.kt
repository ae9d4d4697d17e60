/*
 * Defines the Account query and LoginData, which holds its parsed account. The query takes no
 * variables, and its document has the Account fragment from NgpLoginMutation appended. The inline
 * adapter reads the account field through TypedValueAdapter and writes it back the same way.
 */
package queries

import app.graphql.adapters.TypedValueAdapter
import app.graphql.model.TypedValue2
import app.graphql.operations.NgpLoginMutation
import app.graphql.operations.rootField
import app.graphql.types.AccountType
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The account fetch's data: the signed-in account (the Account fragment), read by its caller as `account`. */
data class LoginData(val account: TypedValue2?) : Query.Data

/** Fetches the account of the user that the request's MSL credentials sign in ([app.account.AccountFetch]). */
class AccountQuery : Query<LoginData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun adapter(): Adapter<LoginData> = object : Adapter<LoginData> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginData {
            var account: TypedValue2? = null
            // Reads while the next field is account. The nullable wrapper gives a null account for
            // JSON null, and a missing field leaves it null as well.
            while (reader.selectName(listOf("account")) == 0) account = TypedValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            return LoginData(account)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginData) {
            // The field name is written first, then the value, or JSON null when account is null.
            TypedValueAdapter.obj(true).nullable().toJson(writer.name("account"), customScalarAdapters, value.account)
        }
    }.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "account", AccountType.schemaType)

    companion object {
        const val OPERATION_NAME = "Account"
        // The fragment text is appended so the ...Account spread resolves in one document, and the
        // id hash covers both.
        const val OPERATION_DOCUMENT = "query Account { account { __typename ...Account } } " + NgpLoginMutation.ACCOUNT_FRAGMENT
    }
}
