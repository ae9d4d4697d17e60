/*
 * Reads the player's privacy settings as pairs of setting and scope. The query declares no
 * variables, so serializeVariables writes no entries. The compiled root field is built by the
 * shared helper from a field name and a type, not from a compiled selections list.
 */
package app.graphql.operations

import app.graphql.adapters.PrivacySettingsFieldAdapter
import app.graphql.models.PrivacySettingsWrapper
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The player's privacy settings, each a key and its scope (online visibility reads "GAME_PRESENCE"). */
class NgpPlayerPrivacySettingsQuery : Query<PrivacySettingsWrapper> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<PrivacySettingsWrapper> = PrivacySettingsFieldAdapter.obj()

    /**
     * A root field named privacySettings with no arguments, typed by an NGPPlayerPrivacy_Settings
     * object type built with nothing but its name.
     */
    override fun rootField(): CompiledField =
        rootField(QueryType.schemaType, "privacySettings", ObjectType.Builder("NGPPlayerPrivacy_Settings").build())

    companion object {
        const val OPERATION_NAME = "NgpPlayerPrivacySettings"
        // No __typename is selected at any level, so the response holds only the settings list
        // with setting and scope on each entry.
        const val OPERATION_DOCUMENT = "query NgpPlayerPrivacySettings { privacySettings { settings { setting scope } } }"
    }
}
