/*
 * Builds the selections for the argument-free ngpLogout field. Its outcome is split by __typename
 * into NGPLogoutSuccess, which reads a non-null message, or NGPLogoutFailure, which reads a
 * non-null reason. Each fragment also selects its own __typename.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.LogoutOutcomeType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class LogoutMutationSelections {
   public static final List selections;

   static {
      StringType stringType;
      stringType = GraphQLString.Companion;
      List successSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("message", new CompiledNotNullType(stringType.getType()))).build()});
      List failureSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("reason", new CompiledNotNullType(stringType.getType()))).build()});
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPLogoutSuccess", CollectionsKt.listOf("NGPLogoutSuccess"))).selections(successSelections).build(), (new CompiledFragment.Builder("NGPLogoutFailure", CollectionsKt.listOf("NGPLogoutFailure"))).selections(failureSelections).build()});
      // No CompiledArgument is passed here, only the nullable outcome field builder and its child
      // selections.
      selections = SingleFieldSelections.of(new CompiledField.Builder("ngpLogout", LogoutOutcomeType.Companion.getType()), outcomeSelections);
   }
}
