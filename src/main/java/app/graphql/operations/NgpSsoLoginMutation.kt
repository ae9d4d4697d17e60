/*
 * Signs in silently with an SSO token. On success the account is read through the Account fragment
 * spread; on failure the response carries the cause and a localized string. locale is not an
 * argument of ngpSSOLogin itself: it only selects the language of the failure string through
 * value(locale:).
 */
package app.graphql.operations

import app.graphql.adapters.NgpSsoLoginAdapter
import app.graphql.models.NgpSsoLogin
import app.graphql.types.MutationType
import app.graphql2.SsoLoginSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Silent sign-in with the device's SSO token: the account with its profiles, or the failure cause and its text in [locale]. */
class NgpSsoLoginMutation(val ssoToken: String, val locale: String?) : Mutation<NgpSsoLogin> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ssoToken")
        writer.value(ssoToken)
        writer.name("locale")
        // A null locale goes out as JSON null, which the nullable $locale declaration accepts.
        NullableStringAdapter.toJson(writer, customScalarAdapters, locale)
    }

    override fun adapter(): Adapter<NgpSsoLogin> = NgpSsoLoginAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, SsoLoginSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpSsoLogin"
        // ACCOUNT_FRAGMENT is appended so the ...Account spread has its definition in the same
        // document. Because id() hashes the full text, any change to that fragment also changes
        // this operation's id.
        const val OPERATION_DOCUMENT =
            "mutation NgpSsoLogin(\$ssoToken: String!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename " +
                "... on NGPSSOLoginSuccess { account { __typename ...Account } } " +
                "... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } } " +
                NgpLoginMutation.ACCOUNT_FRAGMENT
    }
}
