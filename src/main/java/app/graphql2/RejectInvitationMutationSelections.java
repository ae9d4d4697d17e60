/*
 * Builds the selections for the ngpFriendship_rejectInvitation field, which takes a single input
 * variable and returns a non-null outcome. __typename picks one of three fragments. The success
 * fragment reads an optional senderId, while the not-found and general error fragments each read
 * an optional description. Each fragment names only its own type, so any other outcome type is
 * parsed with only __typename.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.ID;
import app.graphql.types.NgpFriendshipRejectInvitationOutcomeType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class RejectInvitationMutationSelections {
   public static final List selections;

   static {
      // senderId is nullable, so a success may come back without it.
      List successSelections = CollectionsKt.listOf((new CompiledField.Builder("senderId", ID.Companion.getType())).build());
      StringType stringType = GraphQLString.Companion;
      List notFoundSelections = CollectionsKt.listOf((new CompiledField.Builder("description", stringType.getType())).build());
      // This list holds the same single field as notFoundSelections but is built separately, one
      // list per fragment.
      List errorSelections = CollectionsKt.listOf((new CompiledField.Builder("description", stringType.getType())).build());
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPFriendship_RejectInvitationSuccess", CollectionsKt.listOf("NGPFriendship_RejectInvitationSuccess"))).selections(successSelections).build(), (new CompiledFragment.Builder("NGPFriendship_InvitationNotFoundError", CollectionsKt.listOf("NGPFriendship_InvitationNotFoundError"))).selections(notFoundSelections).build(), (new CompiledFragment.Builder("NGPFriendship_RejectInvitationError", CollectionsKt.listOf("NGPFriendship_RejectInvitationError"))).selections(errorSelections).build()});
      // The argument and its variable share the name input, so the operation supplies the whole
      // request as one variable.
      selections = SingleFieldSelections.of(new CompiledArgument("input", new CompiledVariable("input"), false), new CompiledField.Builder("ngpFriendship_rejectInvitation", new CompiledNotNullType(NgpFriendshipRejectInvitationOutcomeType.Companion.getType())), outcomeSelections);
   }
}
