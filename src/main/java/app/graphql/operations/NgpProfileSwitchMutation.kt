/*
 * Switches to another profile and decodes the result. The three constructor values become the
 * three document variables. profileGuid is sent as $profileGuid but is bound to the field's
 * targetProfileGuid argument. On success the response carries a new access token and the ids of
 * the profile and the authenticated user. On failure it carries a reason and its localized text,
 * and __typename tells the two apart.
 */
package app.graphql.operations

import app.graphql.adapters.ProfileSwitchDataAdapter
import app.graphql.types.MutationType
import app.graphql2.ProfileSwitchMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import model.ProfileSwitchData
import okio.ByteString.Companion.encodeUtf8

/** Switches the signed-in profile (with its PIN if it has one): new access token and ids, or a failure reason. */
class NgpProfileSwitchMutation(val gameplaySessionId: String?, val profileAccessPin: String?, val profileGuid: String) :
    Mutation<ProfileSwitchData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("gameplaySessionId")
        // A null session id or PIN is written as an explicit JSON null, which matches the nullable
        // String type the document declares for both.
        NullableStringAdapter.toJson(writer, customScalarAdapters, gameplaySessionId)
        writer.name("profileAccessPin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, profileAccessPin)
        writer.name("profileGuid")
        // Non-null and declared ID!, so it is written directly as a string value with no adapter.
        writer.value(profileGuid)
    }

    override fun adapter(): Adapter<ProfileSwitchData> = ProfileSwitchDataAdapter.obj()

    /**
     * The root is the Mutation type, and the selections come from the compiled list, not from
     * parsing the document text.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, ProfileSwitchMutationSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpProfileSwitch"
        const val OPERATION_DOCUMENT =
            "mutation NgpProfileSwitch(\$gameplaySessionId: String, \$profileAccessPin: String, \$profileGuid: ID!) { " +
                "ngpProfileSwitch(gameplaySessionId: \$gameplaySessionId, profileAccessPin: \$profileAccessPin, targetProfileGuid: \$profileGuid) { " +
                "__typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id } ngpAuthenticatedUser { id } } " +
                "... on NGPProfileSwitchFailure { reason localizedString { value } } } }"
    }
}
