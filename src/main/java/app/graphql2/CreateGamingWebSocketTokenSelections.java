/*
 * Declares the compiled selections for the ngpCreateGamingWebSocketAccessToken field, whose
 * non-null outcome is either a success carrying a token and a nonce or a failure carrying a
 * reason. The static block builds the leaf lists first and wraps them in type-conditioned
 * fragments. It then hands those fragments, with the argument and the field builder, to
 * SingleFieldSelections.of. The final selections field is fixed after class initialization.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.NgpCreateGamingWebSocketAccessTokenOutcomeType;
import app.graphql.types.PlaybackStatusEnum;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class CreateGamingWebSocketTokenSelections {
   public static final List selections;

   static {
      StringType stringType;
      // One string type holder is reused for every string-typed field below, including each
      // __typename.
      stringType = GraphQLString.Companion;
      List successSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("gamingWebSocketAccessToken", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("nonceB64", new CompiledNotNullType(stringType.getType()))).build()});
      // The failure reason is typed by PlaybackStatusEnum's type, not by a string, and it is
      // non-null.
      List failureSelections = CollectionsKt.listOf((new CompiledField.Builder("reason", new CompiledNotNullType(PlaybackStatusEnum.Companion.getType()))).build());
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenSuccess", CollectionsKt.listOf("NGPCreateGamingWebSocketAccessTokenSuccess"))).selections(successSelections).build(), (new CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenFailure", CollectionsKt.listOf("NGPCreateGamingWebSocketAccessTokenFailure"))).selections(failureSelections).build()});
      // The argument is named mslMasterTokenB64, but its value is bound to the variable
      // mslMasterTokenCbor. The variables sent with the operation must use the variable's name.
      selections = SingleFieldSelections.of(new CompiledArgument("mslMasterTokenB64", new CompiledVariable("mslMasterTokenCbor"), false), new CompiledField.Builder("ngpCreateGamingWebSocketAccessToken", new CompiledNotNullType(NgpCreateGamingWebSocketAccessTokenOutcomeType.Companion.getType())), outcomeSelections);
   }
}
