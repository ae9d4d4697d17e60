/*
 * Builds the request that sets one privacy setting to a scope and decodes the answer. The
 * __typename in the document lets the response adapter choose between the success branch, which
 * returns the setting, and the error branch, which returns a description. id() hashes the document
 * and serializeVariables writes the single $input variable. rootField describes the mutation from
 * its compiled selections through the shared helper.
 */
package app.graphql.operations

import app.graphql.adapters.UpdatePrivacySettingDataAdapter
import app.graphql.adapters2.SettingScopeAdapter
import app.graphql.types.MutationType
import app.graphql.types.SettingScopeValue
import app.graphql2.UpdatePrivacySettingSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.UpdatePrivacySettingData
import okio.ByteString.Companion.encodeUtf8

/** Sets one privacy setting (e.g. online visibility) to a scope: the setting back, or an error description. */
class NgpPlayerPrivacyUpdatePrivacySettingMutation(val input: SettingScopeValue) : Mutation<UpdatePrivacySettingData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This name must match $input, which the document declares non-null, so the adapter always
        // writes an object after it.
        writer.name("input")
        SettingScopeAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<UpdatePrivacySettingData> = UpdatePrivacySettingDataAdapter.obj()

    /**
     * The helper keeps only the entries of the selections list that are CompiledSelection and
     * drops any others.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, UpdatePrivacySettingSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpPlayerPrivacyUpdatePrivacySetting"
        const val OPERATION_DOCUMENT =
            "mutation NgpPlayerPrivacyUpdatePrivacySetting(\$input: NGPPlayerPrivacy_UpdatePrivacySettingInput!) { " +
                "ngpPlayerPrivacy_updatePrivacySetting(input: \$input) { __typename " +
                "... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { setting } " +
                "... on NGPPlayerPrivacy_UpdatePrivacySettingError { description } } }"
    }
}
