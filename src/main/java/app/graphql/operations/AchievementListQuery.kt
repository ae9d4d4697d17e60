/*
 * Fetches the ngpAchievements list with a query that takes no variables and maps the raw JSON into
 * AchievementListItem values. DataAdapter reads the field as untyped maps and lists through
 * NullableAnyAdapter. The item function then builds each Achievement, keeping the status type, the
 * unlock times, the hidden flag and the definition. The json function reverses that mapping for
 * writing, so a write reproduces only what was read. The operation id is the SHA-256 hex of the
 * document string, so any edit to OPERATION_DOCUMENT changes the id. The casts in item rely on the
 * response having the shape that the document selects.
 */
package app.graphql.operations

import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.operations.AchievementListItem.Achievement
import app.graphql.operations.AchievementListItem.Content
import app.graphql.operations.AchievementListItem.Details
import app.graphql.operations.AchievementListItem.Flag
import app.graphql.operations.AchievementListItem.Status
import app.graphql.operations.AchievementListItem.StatusDetails
import app.graphql.operations.AchievementListItem.Unlocked
import okio.ByteString.Companion.encodeUtf8

/** All achievements of the current profile (the profile is sent as a header), each with its status and definition. */
class AchievementListQuery : Query<AchievementListQuery.Data> {
    /**
     * achievements is null when ngpAchievements is missing from the response or is JSON null.
     */
    data class Data(val achievements: List<AchievementListItem>?) : Query.Data

    /**
     * Takes the UTF-8 bytes of the document, computes their SHA-256 and hex-encodes the result.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The query declares no variables, so this writes nothing.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * obj() wraps DataAdapter so that the surrounding JSON object is opened and closed around its
     * fields.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The root field is named data, sits on the query type and takes no arguments.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.schemaType).build()

    /** Reads ngpAchievements as plain JSON values and maps each item into the list classes. */
    object DataAdapter : Adapter<Data> {
        // Index 0 in this list is the only name the read loop accepts.
        private val RESPONSE_NAMES = listOf("ngpAchievements")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Stays null if the field never appears, which yields Data(null).
            var items: List<*>? = null
            // Each matching name overwrites items, and any other selectName result ends the loop.
            // A JSON null produces a null list.
            while (reader.selectName(RESPONSE_NAMES) == 0) items = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as List<*>?
            return Data(items?.map { item(it as Map<*, *>) })
        }

        // Writes only the ngpAchievements field, regenerating its contents from the parsed
        // objects.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpAchievements")
            // Values go back through json, so only the fields that item kept reach the output. A
            // null list is passed on as null.
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.achievements?.map { json(it.achievement) })
        }

        // Converts one raw ngpAchievements element into the nested holder classes.
        private fun item(m: Map<*, *>): AchievementListItem {
            // status is cast as non-null, so an element without a status makes this cast throw;
            // the same applies to a missing __typename.
            val status = m["status"] as Map<*, *>
            val type = status["__typename"] as String
            // Unlocked is built only for NGPAchievement_Unlocked. For example, the status
            // {__typename: NGPAchievement_Locked, hidden: true} gives unlocked = null and flag =
            // Flag(true).
            val unlocked = if (type == "NGPAchievement_Unlocked") Unlocked(status["unlockedAt"], status["markedReadAt"]) else null
            // hidden is read whatever the type is; when it is absent, no Flag is created.
            val flag = (status["hidden"] as Boolean?)?.let { Flag(it) }
            // Numeric fields are read as Number and narrowed with toInt, so 3.0 becomes 3 and any
            // fraction is truncated. updatedAt stays untyped.
            val details = (m["definition"] as Map<*, *>?)?.let {
                Details(
                    it["name"] as String?, it["description"] as String?, it["iconUrl"] as String?,
                    (it["progressCurrent"] as Number?)?.toInt(), (it["progressTotal"] as Number?)?.toInt(),
                    it["updatedAt"], (it["points"] as Number?)?.toInt(),
                )
            }
            // id must be a non-null String. A missing definition gives content = null rather than
            // Content(null).
            return AchievementListItem(Achievement(m["id"] as String, Status(StatusDetails(type, unlocked, flag)), details?.let { Content(it) }))
        }

        // Rebuilds the response map shape from an Achievement, using the same keys that item
        // reads.
        private fun json(a: Achievement): Map<String, Any?> {
            val s = a.status.statusDetails
            // __typename is always written. The unlocked and hidden keys are added only when those
            // parts are non-null.
            val status = mutableMapOf<String, Any?>("__typename" to s.type)
            // For an unlocked status, both times are written, including nulls.
            s.unlocked?.let { status["unlockedAt"] = it.unlockedAt; status["markedReadAt"] = it.markedReadAt }
            s.flag?.let { status["hidden"] = it.value }
            // A null content and a Content with null details both write definition as null.
            val d = a.content?.details
            // The definition map mirrors the selection in OPERATION_DOCUMENT, key for key.
            return mapOf(
                "id" to a.id, "status" to status,
                "definition" to d?.let {
                    mapOf(
                        "name" to it.name, "description" to it.description, "iconUrl" to it.iconUrl, "progressCurrent" to it.progressCurrent,
                        "progressTotal" to it.progressTotal, "updatedAt" to it.updatedAt, "points" to it.points,
                    )
                },
            )
        }
    }

    /**
     * Holds the operation name and document; id() hashes the document text.
     */
    companion object {
        const val OPERATION_NAME = "AchievementList"
        /**
         * The status fields depend on the type: only unlockedAt and markedReadAt for Unlocked, and
         * only hidden for Locked.
         */
        const val OPERATION_DOCUMENT =
            "query AchievementList { ngpAchievements { id status { __typename " +
                "... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { hidden } } " +
                "definition { name description iconUrl progressCurrent progressTotal updatedAt points } } }"
    }
}

/**
 * Holds one ngpAchievements element in the form that DataAdapter.item builds it.
 */
data class AchievementListItem(val achievement: Achievement) {
    /**
     * content is null when the response had no definition.
     */
    data class Achievement(val id: String, val status: Status, val content: Content?)

    /**
     * Single-field wrapper around the status details.
     */
    data class Status(val statusDetails: StatusDetails)

    /** type is the status's __typename: NGPAchievement_Unlocked (with unlocked) or NGPAchievement_Locked (with its hidden flag). */
    data class StatusDetails(val type: String, val unlocked: Unlocked?, val flag: Flag?)

    /**
     * Both times are kept untyped, exactly as they were read from JSON.
     */
    data class Unlocked(val unlockedAt: Any?, val markedReadAt: Any?)

    /**
     * The hidden flag read from the status.
     */
    data class Flag(val value: Boolean)

    /**
     * The type allows null details, but item only creates Content when a definition exists.
     */
    data class Content(val details: Details?)

    /**
     * Every definition field is optional; item narrows the numeric ones to Int.
     */
    data class Details(
        val name: String?, val description: String?, val iconUrl: String?, val progressCurrent: Int?, val progressTotal: Int?,
        val updatedAt: Any?, val points: Int?,
    )
}
