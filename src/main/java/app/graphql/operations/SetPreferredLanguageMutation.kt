/*
 * Saves a preferred language through a GraphQL mutation and reads the reply with its own inline
 * adapter rather than a shared one. The adapter reads the ngpPlayer_savePreferredLanguage field
 * through PreferredLanguageResultAdapter and wraps the result. Callers therefore get a
 * PreferredLanguageHolder whose PreferredLanguageResult offers one accessor per union branch. ROOT
 * names that field in the document, the adapter and rootField at once, which keeps the three in
 * step.
 */
package app.graphql.operations

import app.graphql.adapters.PreferredLanguageResultAdapter
import app.graphql.types.MutationType
import app.graphql.types.NGPPlayerSavePreferredLanguageOutcomeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8
import app.graphql.models.PreferredLanguageResult as PreferredLanguageOutcome

/** Saves the current profile's preferred language for this game: the saved language, or why it was refused. */
class SetPreferredLanguageMutation(val preferredLanguage: String) : Mutation<PreferredLanguageHolder> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("preferredLanguage").value(preferredLanguage)
    }

    override fun adapter(): Adapter<PreferredLanguageHolder> = object : Adapter<PreferredLanguageHolder> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageHolder {
            var result: PreferredLanguageOutcome? = null
            // The loop reads while the next name is ROOT and stops at the first other name or at
            // the end. If ROOT never appears, or arrives as null, result stays null. obj(true) is
            // Apollo's buffered form, so the branch adapter can find __typename wherever it sits.
            while (reader.selectName(listOf(ROOT)) == 0) result = PreferredLanguageResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            // A null outcome gives a holder whose preferredLanguageResult() returns null rather
            // than an empty wrapper.
            return PreferredLanguageHolder(result?.let(::PreferredLanguageResult))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageHolder) {
            writer.name(ROOT)
            // Writing unwraps the outcome again, so running fromJson and then toJson reproduces
            // the same field under ROOT.
            PreferredLanguageResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferredLanguageResult()?.outcome)
        }
    }.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, ROOT, NGPPlayerSavePreferredLanguageOutcomeType.schemaType, "preferredLanguage" to "preferredLanguage")

    companion object {
        const val OPERATION_NAME = "SavePreferredLanguage"
        private const val ROOT = "ngpPlayer_savePreferredLanguage"
        const val OPERATION_DOCUMENT = "mutation SavePreferredLanguage(\$preferredLanguage: String!) { " +
            "$ROOT(preferredLanguage: \$preferredLanguage) { __typename " +
            "... on NGPPlayer_SavePreferredLanguageSuccess { preferredLanguageForGame } " +
            "... on NGPPlayer_PreferredLanguageInvalidError { description } " +
            "... on NGPPlayer_SavePreferredLanguageError { description } } }"
    }
}

/** The save-language response's data. */
class PreferredLanguageHolder(private val result: PreferredLanguageResult?) : Mutation.Data {
    fun preferredLanguageResult(): PreferredLanguageResult? = result
}

/** The save-language outcome as its request reads it: the branch by typename, each with its one text. */
class PreferredLanguageResult(internal val outcome: PreferredLanguageOutcome) {
    /**
     * One text serves every branch: language() and message() return the same string, and which
     * name fits depends on the branch that produced it.
     */
    class Text(private val text: String?) {
        fun language(): String? = text

        fun message(): String? = text
    }

    fun typename(): String = outcome.__typename

    /**
     * Each accessor returns a Text only when its branch of the outcome is non-null. onInvalidError
     * reads messages and onError reads quiet, and each takes that branch's description.
     */
    fun onSuccess(): Text? = outcome.success?.let { Text(it.preferredLanguageForGame) }

    fun onInvalidError(): Text? = outcome.messages?.let { Text(it.description) }

    fun onError(): Text? = outcome.quiet?.let { Text(it.description) }
}
