/*
 * Defines three queries on the current player, none with variables: received invitations,
 * friendship recommendations and the friends list. Each builds its document from OPERATION_NAME
 * plus a selection set and decodes the response with its own adapter. The first two take both the
 * document text and the root field from one selections object, so the two stay in step. The
 * friends query writes its document by hand and embeds PLAYER_FRAGMENTS from
 * NgpPlayerLookupQueries.kt.
 */
package app.graphql.operations

import app.graphql.adapters.CurrentPlayerAdapter
import app.graphql.adapters.CurrentPlayerAdapter2
import app.graphql.adapters.CurrentPlayerFriendsAdapter
import app.graphql.model.CurrentPlayerHolder
import app.graphql.types.NGPCurrentPlayer
import app.graphql.types.QueryType
import app.graphql2.CurrentPlayerSelections
import app.graphql2.RecommendationsCurrentPlayerSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.CurrentPlayerData
import models.CurrentPlayerFriends
import okio.ByteString.Companion.encodeUtf8

/** The friendship invitations the current player has received, each with its sender's player fragments (incoming invites sync). */
class NgpReceivedInvitationsQuery : Query<CurrentPlayerHolder> {
    /**
     * OPERATION_DOCUMENT is a val computed when the companion is initialized, not a const. The id
     * is therefore hashed from whatever selectionSetOf renders, and any change to
     * CurrentPlayerSelections changes the id too.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<CurrentPlayerHolder> = CurrentPlayerAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, CurrentPlayerSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpReceivedInvitations"
        val OPERATION_DOCUMENT = "query $OPERATION_NAME " + selectionSetOf(CurrentPlayerSelections.selections)
    }
}

/** The players recommended to the current player as friends, with the reason of each (suggested friends sync). */
class NgpFriendshipRecommendationsQuery : Query<CurrentPlayerData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<CurrentPlayerData> = CurrentPlayerAdapter2.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, RecommendationsCurrentPlayerSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpFriendshipRecommendations"
        // Follows the same pattern as NgpReceivedInvitationsQuery, with
        // RecommendationsCurrentPlayerSelections feeding both the document and the root field.
        // CurrentPlayerAdapter2 decodes the response into CurrentPlayerData.
        val OPERATION_DOCUMENT = "query $OPERATION_NAME " + selectionSetOf(RecommendationsCurrentPlayerSelections.selections)
    }
}

/** The current player's friends, each with the friendship's start and the friend's player fragments (the game's friends list). */
class NgpCurrentPlayerFriendsQuery : Query<CurrentPlayerFriends> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<CurrentPlayerFriends> = CurrentPlayerFriendsAdapter.obj()

    /**
     * The root field is ngpCurrentPlayer of type NGPCurrentPlayer, with no selections passed. The
     * document requests the player's id and, for each friendship, createdAt and the player; that
     * player's __typename comes before the fragments so each friend reports its concrete type.
     */
    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "ngpCurrentPlayer", NGPCurrentPlayer.type)

    companion object {
        const val OPERATION_NAME = "NgpCurrentPlayerFriends"
        val OPERATION_DOCUMENT = "query $OPERATION_NAME { ngpCurrentPlayer { id friendships { createdAt player { __typename $PLAYER_FRAGMENTS } } } }"
    }
}
