/*
 * Clears the preferred language through a GraphQL mutation that takes no variables and no
 * arguments. ResetPreferredLanguageAdapter reads the reply, a union chosen by __typename: the
 * success branch gives preferredLanguageForGame and the error branch gives a description. The
 * document text is fixed, so id() returns the same hash for every instance.
 */
package app.graphql.operations

import app.graphql.adapters.ResetPreferredLanguageAdapter
import app.graphql.model.ResetPreferredLanguageData
import app.graphql.types.MutationType
import app.graphql.types.NGPPlayerResetPreferredLanguageOutcomeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Clears the current profile's preferred language for this game: the language now in force, or why it failed. */
class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing, so the request's variables object stays empty. Adding a variable here would
     * also need a matching $variable declared in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<ResetPreferredLanguageData> = ResetPreferredLanguageAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, "ngpPlayer_resetPreferredLanguage", NGPPlayerResetPreferredLanguageOutcomeType.TYPE)

    companion object {
        const val OPERATION_NAME = "ResetPreferredLanguage"
        const val OPERATION_DOCUMENT = "mutation ResetPreferredLanguage { ngpPlayer_resetPreferredLanguage { __typename " +
            "... on NGPPlayer_ResetPreferredLanguageSuccess { preferredLanguageForGame } " +
            "... on NGPPlayer_ResetPreferredLanguageError { description } } }"
    }
}
