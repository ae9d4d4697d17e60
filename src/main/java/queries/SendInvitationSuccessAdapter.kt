/*
 * Defines the RenewSsoToken mutation for an account id, which aliases renewSSOToken as renewal,
 * and the AccountResponse it parses into. The outer adapter reads the renewal field.
 * RenewalAdapter reads __typename first, rewinds, and then reads the fields of whichever branch
 * the typename names, so one JSON object is scanned more than once. The resulting Renewal keeps
 * the typename with at most one of renewed or notRenewed set.
 */
package queries

import app.graphql.adapters.SsoTokenAdapter
import app.graphql.models.SsoToken
import app.graphql.operations.rootField
import app.graphql.types.MutationType
import app.graphql.types.SsoTokenRenewalOutcome
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Renews the account's SSO token (the name is the one the profile repository runs it by): a new token, or why none was issued. */
class SendInvitationSuccessAdapter(val accountId: String) : Mutation<AccountResponse> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Written under the name the document's $accountId declares.
        writer.name("accountId").value(accountId)
    }

    override fun adapter(): Adapter<AccountResponse> = object : Adapter<AccountResponse> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountResponse {
            var renewal: AccountResponse.Renewal? = null
            // The alias renewal, not renewSSOToken, is the key in the answer, so that is the name
            // matched here.
            while (reader.selectName(listOf("renewal")) == 0) renewal = RenewalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            return AccountResponse(renewal)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountResponse) {
            writer.name("renewal")
            RenewalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewal)
        }
    }.obj()

    /**
     * The root field uses the schema's field name with accountId as its argument; the alias
     * appears only in the document.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, "renewSSOToken", SsoTokenRenewalOutcome.type, "accountId" to "accountId")

    private object RenewalAdapter : Adapter<AccountResponse.Renewal> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountResponse.Renewal {
            var typename: String? = null
            while (reader.selectName(listOf("__typename")) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // No branch can be chosen without a typename, so a missing one throws here.
            checkNotNull(typename) { "__typename was not found" }
            // rewind returns the reader to the start of the object so the next read sees every
            // field again. The outer obj(true) buffers the object, which is what makes rewinding
            // possible.
            reader.rewind()
            // Only SSOTokenRenewed reads a token; any other typename leaves renewed null.
            val renewed = if (typename == "SSOTokenRenewed") SsoTokenAdapter.fromJson(reader, customScalarAdapters) else null
            reader.rewind()
            var reason: String? = null
            // reason is read only for SSOTokenNotRenewed. An unknown typename gets neither branch:
            // typename Other yields Renewal("Other", null, null).
            if (typename == "SSOTokenNotRenewed") {
                while (reader.selectName(listOf("reason")) == 0) reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            // For SSOTokenNotRenewed a NotRenewed is built even when reason is missing, holding a
            // null Reason in that case.
            return AccountResponse.Renewal(typename, renewed, if (typename == "SSOTokenNotRenewed") AccountResponse.NotRenewed(reason?.let(AccountResponse::Reason)) else null)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountResponse.Renewal) {
            writer.name("__typename").value(value.typename)
            // Writes only the branch that is set, with ssoToken as a flat field beside __typename.
            value.renewed?.let { writer.name("ssoToken").value(it.ssoToken) }
            value.notRenewed?.let { NullableStringAdapter.toJson(writer.name("reason"), customScalarAdapters, it.reason?.rawValue) }
        }
    }

    companion object {
        const val OPERATION_NAME = "RenewSsoToken"
        const val OPERATION_DOCUMENT = "mutation RenewSsoToken(\$accountId: String!) { renewal: renewSSOToken(accountId: \$accountId) { __typename " +
            "... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"
    }
}

/** The SSO token renewal's data: the outcome under its alias, with the branch its typename names. */
data class AccountResponse(val renewal: Renewal?) : Mutation.Data {
    /**
     * renewed and notRenewed are filled according to typename, as RenewalAdapter sets them.
     */
    data class Renewal(val typename: String, val renewed: SsoToken?, val notRenewed: NotRenewed?)

    data class NotRenewed(val reason: Reason?)

    /** The not-renewed reason as the server spells it. */
    data class Reason(val rawValue: String)
}
