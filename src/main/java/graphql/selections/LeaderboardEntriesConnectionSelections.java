/*
 * Builds the fragment's field tree once, in the static block, from the innermost level outward:
 * handle value, player node, player, entry, edge node, then edges and pageInfo. Each list becomes
 * the selections of the field one level up. One __typename field object is reused at three levels.
 */
package graphql.selections;

import java.util.List;

import app.graphql.types.BooleanType;
import app.graphql.types.ID;
import app.graphql.types.IntType;
import app.graphql.types.LongScalar;
import app.graphql.types.NGPLeaderboardEntryEdgeType;
import app.graphql.types.NGPPlayer;
import app.graphql.types.NgpLeaderboardEntryType;
import app.graphql.types.PageInfo;
import app.graphql.types.PublicIdentity;
import app.graphql.types.StringType;
import app.graphql.types.UpiHandleType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

/** The NGPLeaderboard_EntriesConnection fragment: each edge's entry (rank, score, value, player id and handle) and the page's cursors. */
public abstract class LeaderboardEntriesConnectionSelections {
    /**
     * A raw List, assigned only by the static block below.
     */
    public static final List selections;

    static {
        CompiledField typename = new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build();
        List handle = CollectionsKt.listOf(new CompiledField.Builder("handle", UpiHandleType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", new CompiledNotNullType(StringType.Companion.getType())).build())).build());
        // identity and its handle may be null, while id and the handle's value are non-null.
        List playerNode = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(ID.type)).build(), new CompiledField.Builder("identity", PublicIdentity.type).selections(handle).build());
        // The player's id and identity are asked for through a fragment whose only possible type
        // is NGPPlayer, next to __typename.
        List player = CollectionsKt.listOf(typename, new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(playerNode).build());
        List entry = CollectionsKt.listOf(new CompiledField.Builder("rank", new CompiledNotNullType(IntType.TYPE)).build(), new CompiledField.Builder("score", new CompiledNotNullType(LongScalar.type)).build(), new CompiledField.Builder("value", new CompiledNotNullType(LongScalar.type)).build(), new CompiledField.Builder("player", new CompiledNotNullType(NGPPlayer.type)).selections(player).build());
        // The entry's fields sit in a fragment on NGPLeaderboard_Entry beside __typename, nested
        // the same way as the player.
        List node = CollectionsKt.listOf(typename, new CompiledFragment.Builder("NGPLeaderboard_Entry", CollectionsKt.listOf("NGPLeaderboard_Entry")).selections(entry).build());
        List edges = CollectionsKt.listOf(new CompiledField.Builder("node", new CompiledNotNullType(NgpLeaderboardEntryType.type)).selections(node).build());
        List pageInfo = CollectionsKt.listOf(typename, new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.type)).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.type)).build());
        // The edges list itself may be null but none of its items may be; pageInfo is non-null,
        // and inside it only the two cursors may be null.
        selections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledListType(new CompiledNotNullType(NGPLeaderboardEntryEdgeType.schemaType))).selections(edges).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfo.type)).selections(pageInfo).build());
    }
}
