/*
 * Files a player report as a GraphQL mutation. Its single input object is written by
 * GameReportAdapter from the adapters2 package, and the separate ReportPlayerAdapter reads the
 * reply. The root field is non-null and takes the input through the same-named variable; the reply
 * selects only __typename and isSuccess.
 */
package app.graphql.operations

import app.graphql.adapters.ReportPlayerAdapter
import app.graphql.adapters2.GameReportAdapter
import app.graphql.models.ReportPlayerData
import app.graphql.types.GameModerationResponseType
import app.graphql.types.GameReport
import app.graphql.types.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Reports a player (inappropriate handle and/or behaviour, with a reason): whether the report was taken. */
class ReportPlayerMutation(val input: GameReport) : Mutation<ReportPlayerData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole GameReport is nested under the one input variable, so its JSON field names
        // come from GameReportAdapter rather than from this class. The document's GameReportInput!
        // type requires input to be non-null.
        writer.name("input")
        GameReportAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<ReportPlayerData> = ReportPlayerAdapter.obj()

    override fun rootField(): CompiledField =
        rootField(MutationType.type, "reportPlayer", CompiledNotNullType(GameModerationResponseType.type), "input" to "input")

    companion object {
        const val OPERATION_NAME = "ReportPlayer"
        const val OPERATION_DOCUMENT =
            "mutation ReportPlayer(\$input: GameReportInput!) { reportPlayer(input: \$input) { __typename isSuccess } }"
    }
}
