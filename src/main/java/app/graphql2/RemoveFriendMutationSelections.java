/*
 * Builds the selections for the ngpFriendship_removeFriend field, driven by one input variable and
 * returning a non-null outcome. __typename chooses among three fragments. A success reads an
 * optional playerId. A not-found error or a general error each reads an optional description. The
 * static block builds the leaf lists, then the outcome list, then the root.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.ID;
import app.graphql.types.NgpFriendshipRemoveFriendOutcomeType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class RemoveFriendMutationSelections {
   public static final List selections;

   static {
      // playerId is nullable, so a successful removal may return no id.
      List successSelections = CollectionsKt.listOf((new CompiledField.Builder("playerId", ID.Companion.getType())).build());
      StringType stringType = GraphQLString.Companion;
      List notFoundSelections = CollectionsKt.listOf((new CompiledField.Builder("description", stringType.getType())).build());
      List errorSelections = CollectionsKt.listOf((new CompiledField.Builder("description", stringType.getType())).build());
      // __typename is selected first among the outcome selections and is what tells the parser
      // which of the three fragments' fields to read.
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPFriendship_RemoveFriendSuccess", CollectionsKt.listOf("NGPFriendship_RemoveFriendSuccess"))).selections(successSelections).build(), (new CompiledFragment.Builder("NGPFriendship_FriendshipNotFoundError", CollectionsKt.listOf("NGPFriendship_FriendshipNotFoundError"))).selections(notFoundSelections).build(), (new CompiledFragment.Builder("NGPFriendship_RemoveFriendError", CollectionsKt.listOf("NGPFriendship_RemoveFriendError"))).selections(errorSelections).build()});
      // Both the argument and the variable are named input, and the outcome type is wrapped as
      // non-null.
      selections = SingleFieldSelections.of(new CompiledArgument("input", new CompiledVariable("input"), false), new CompiledField.Builder("ngpFriendship_removeFriend", new CompiledNotNullType(NgpFriendshipRemoveFriendOutcomeType.Companion.getType())), outcomeSelections);
   }
}
