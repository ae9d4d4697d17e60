/*
 * Defines the NgpLogin mutation. LoginInputAdapter.writeInput receives the whole mutation and
 * writes its three constructor values as variables. LoginDataAdapter decodes the ngpLogin outcome
 * into LoginData. A LoginSuccess carries the account through the Account fragment appended to the
 * document, and a LoginFailure carries its cause and message.
 */
package app.graphql.operations

import app.graphql.adapters.LoginDataAdapter
import app.graphql.adapters.LoginInputAdapter
import app.graphql.types.CoroutineDispatchers
import app.graphql.types.ErrorReport
import app.graphql.types.LoginCredentials
import app.graphql.types.MutationType
import app.graphql2.LoginMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import model.LoginData
import okio.ByteString.Companion.encodeUtf8

/** Email/password sign-in: the account with its profiles, or the failure cause and message. */
class NgpLoginMutation(
    val credentials: LoginCredentials,
    val recaptchaResult: ErrorReport?,
    val profileIconSize: CoroutineDispatchers,
) : Mutation<LoginData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Serialization is delegated with this, so LoginInputAdapter reads credentials,
     * recaptchaResult and profileIconSize from the mutation itself. recaptchaResult is nullable,
     * matching the optional $recaptchaResult in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        LoginInputAdapter.writeInput(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<LoginData> = LoginDataAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, LoginMutationSelections.selections)

    companion object {
        const val ACCOUNT_FRAGMENT = "fragment Account on Account { ownerGuid profiles { __typename message } }"
        const val OPERATION_NAME = "NgpLogin"
        // ACCOUNT_FRAGMENT is concatenated after the operation because the ...Account spread needs
        // its fragment definition in the same document. cause is requested with
        // supportsPasswordNotSet set to true.
        const val OPERATION_DOCUMENT =
            "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: RecaptchaResult, \$profileIconSize: ProfileIconSize!) { " +
                "ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename " +
                "... on LoginSuccess { account { __typename ...Account } } " +
                "... on LoginFailure { cause(supportsPasswordNotSet: true) message { value } __typename } } } " +
                ACCOUNT_FRAGMENT
    }
}
