/*
 * Builds the selections for the ngpLogin field, whose outcome is resolved by __typename into
 * LoginSuccess or LoginFailure. A success nests the account through an Account fragment backed by
 * AccountSelections. A failure reads a cause, an optional localized message and its own
 * __typename. Inner lists are built first because each outer builder takes them when it is
 * constructed.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.AccountType;
import app.graphql.types.ErrorCause;
import app.graphql.types.GraphQLString;
import app.graphql.types.LocalizedString;
import app.graphql.types.LoginOutcomeType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.AccountSelections;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class LoginMutationSelections {
   public static final List selections;

   static {
      StringType stringType;
      stringType = GraphQLString.Companion;
      List accountSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Account", CollectionsKt.listOf("Account"))).selections(AccountSelections.selections).build()});
      // SingleFieldSelections.of is called here with no argument, only the non-null account field
      // builder and its child selections.
      List successSelections = SingleFieldSelections.of(new CompiledField.Builder("account", new CompiledNotNullType(AccountType.Companion.getType())), accountSelections);
      List messageSelections = CollectionsKt.listOf((new CompiledField.Builder("value", stringType.getType())).build());
      // cause carries a literal supportsPasswordNotSet argument set to true rather than a
      // variable. Both the message field and its value may be null.
      List failureSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("cause", new CompiledNotNullType(ErrorCause.Companion.getType()))).arguments(CollectionsKt.listOf(new CompiledArgument("supportsPasswordNotSet", true, false))).build(), (new CompiledField.Builder("message", LocalizedString.companion.getType())).selections(messageSelections).build(), (new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build()});
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("LoginSuccess", CollectionsKt.listOf("LoginSuccess"))).selections(successSelections).build(), (new CompiledFragment.Builder("LoginFailure", CollectionsKt.listOf("LoginFailure"))).selections(failureSelections).build()});
      // Both arguments are bound to variables of the same name, so the operation's variables must
      // supply credentials and recaptchaResult.
      selections = CollectionsKt.listOf((new CompiledField.Builder("ngpLogin", LoginOutcomeType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("credentials", new CompiledVariable("credentials"), false), new CompiledArgument("recaptchaResult", new CompiledVariable("recaptchaResult"), false)})).selections(outcomeSelections).build());
   }
}
