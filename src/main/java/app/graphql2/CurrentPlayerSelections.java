/*
 * Builds the compiled selection tree for the current player's received friendship invitations
 * inside a static initializer. Inner lists are built first and nested into outer ones. Each
 * invitation's sender pulls in five shared player fragments, the invitations list sits under the
 * current player fragment, and the whole is handed with the ngpCurrentPlayer field builder to
 * SingleFieldSelections.of. The list it returns is stored in selections once, when the class
 * initializes.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import graphql.selections.BlockSelections;
import graphql.selections.SingleFieldSelections;
import graphql.selections.PlayerAvatarSelections;
import graphql.selections.PlayerNameSelections;
import graphql.selections.PlayerStatusSelections;
import graphql.selections.SocialEvidenceSelections;
import kotlin.collections.CollectionsKt;
import app.graphql.types.DateTime;
import app.graphql.types.ID;
import app.graphql.types.NGPCurrentPlayer;
import app.graphql.types.NGPFriendshipReceivedInvitationType;
import app.graphql.types.NGPPlayer;
import app.graphql.types.StringType;

public abstract class CurrentPlayerSelections {
  /**
   * Final and assigned only in the static block, so it is set before any other code can read it.
   * Running that block also reads the selections fields of every shared fragment class used below,
   * which initializes those classes first.
   */
  public static final List selections;

  static {
    // Each invitation has a non-null createdAt and a non-null sender. The sender selects
    // __typename next to five NGPPlayer fragments, so the concrete type can be matched against
    // each fragment's possible types. The name, avatar, status, social evidence and block fields
    // then apply together to the same player object.
    List friendshipReceivedInvitationSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("createdAt", new CompiledNotNullType(DateTime.Companion.getType()))).build(), (new CompiledField.Builder("sender", new CompiledNotNullType(NGPPlayer.Companion.getType()))).selections(CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(PlayerNameSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(PlayerAvatarSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(PlayerStatusSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(SocialEvidenceSelections.selections).build(), (new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer"))).selections(BlockSelections.selections).build()})).build()});
    // The invitations field is a non-null list of non-null elements. Neither the list nor any
    // invitation in it may be null, though the list may still be empty. The id is selected next to
    // it on the current player.
    List currentPlayerSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledField.Builder("friendshipReceivedInvitations", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NGPFriendshipReceivedInvitationType.Companion.getType()))))).selections(friendshipReceivedInvitationSelections).build()});
    // ngpCurrentPlayer carries no CompiledNotNullType, so a null current player is a valid
    // response. Its id and invitations are reached only through the NGPCurrentPlayer fragment,
    // which relies on the __typename selected beside it.
    selections = SingleFieldSelections.of(new CompiledField.Builder("ngpCurrentPlayer", NGPCurrentPlayer.Companion.getType()), CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPCurrentPlayer", CollectionsKt.listOf("NGPCurrentPlayer"))).selections(currentPlayerSelections).build()}));
  }
}
