/*
 * Builds the compiled selection tree for the current player's friendship recommendations inside a
 * static initializer. Each recommendation's reason and player are built first. The player reads
 * five shared player fragments, and the recommendation list sits with the player id under an
 * NGPCurrentPlayer fragment. SingleFieldSelections.of combines that with the ngpCurrentPlayer
 * field, and its result is stored once in selections.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import graphql.selections.SingleFieldSelections;
import graphql.selections.PlayerAvatarSelections;
import graphql.selections.PlayerNameSelections;
import graphql.selections.PlayerStatusSelections;
import graphql.selections.SocialEvidenceSelections;
import graphql.selections.BlockSelections;
import app.graphql.types.ID;
import app.graphql.types.NGPCurrentPlayer;
import app.graphql.types.NgpFriendshipRecommendationType;
import app.graphql.types.NGPPlayer;
import app.graphql.types.RecommendationReason;
import app.graphql.types.StringType;

public abstract class RecommendationsCurrentPlayerSelections {
  public static final List selections;

  static {
    // Each recommendation pairs a non-null reason with a non-null player. The player selects
    // __typename next to the same five NGPPlayer fragments used for invitation senders, so name,
    // avatar, status, social evidence and block fields apply to one object.
    List friendshipRecommendationSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("recommendationReason", new CompiledNotNullType(RecommendationReason.Companion.getType()))).build(), (new CompiledField.Builder("player", new CompiledNotNullType(NGPPlayer.Companion.getType()))).selections(CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(PlayerNameSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(PlayerAvatarSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(PlayerStatusSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(SocialEvidenceSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(BlockSelections.selections).build()})).build()});
    // The element type is taken from NgpFriendshipRecommendationType.type. Both the list and each
    // recommendation are non-null, though the list may be empty.
    List currentPlayerSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledField.Builder("friendshipRecommendations", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NgpFriendshipRecommendationType.type))))).selections(friendshipRecommendationSelections).build()});
    // ngpCurrentPlayer is nullable. Its id and recommendations are reached only through the
    // NGPCurrentPlayer fragment, matched using the __typename selected beside it.
    selections = SingleFieldSelections.of(new CompiledField.Builder("ngpCurrentPlayer", NGPCurrentPlayer.Companion.getType()), CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPCurrentPlayer", CollectionsKt.listOf("NGPCurrentPlayer"))).selections(currentPlayerSelections).build()}));
  }
}
