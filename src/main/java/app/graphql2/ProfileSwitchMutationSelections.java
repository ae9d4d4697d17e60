/*
 * Builds the selections for the ngpProfileSwitch field, which takes three variables:
 * gameplaySessionId, profileAccessPin and profileGuid. The outcome is split by __typename into two
 * fragments. NGPProfileSwitchSuccess returns an access token, the profile id and, optionally, the
 * authenticated user's id. NGPProfileSwitchFailure returns a reason and an optional localized
 * string. No shared selection helper is used, so every nested list is spelled out in the static
 * block.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.ErrorType2;
import app.graphql.types.GraphQLString;
import app.graphql.types.ID;
import app.graphql.types.LocalizedString;
import app.graphql.types.NGPAccessToken;
import app.graphql.types.NGPAuthenticatedUser;
import app.graphql.types.NgpProfileType;
import app.graphql.types.ProfileSwitchOutcomeType;
import app.graphql.types.SlotClientIdType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;

public abstract class ProfileSwitchMutationSelections {
   public static final List selections;

   static {
      StringType stringType;
      stringType = GraphQLString.Companion;
      List accessTokenSelections = CollectionsKt.listOf((new CompiledField.Builder("token", new CompiledNotNullType(stringType.getType()))).build());
      SlotClientIdType idType;
      // ID's type is held through a SlotClientIdType reference and reused for both id fields
      // below.
      idType = ID.Companion;
      List profileSelections = CollectionsKt.listOf((new CompiledField.Builder("id", new CompiledNotNullType(idType.getType()))).build());
      // This list holds the same single id field as profileSelections, but it is kept as a
      // separate list for its own parent field.
      List userSelections = CollectionsKt.listOf((new CompiledField.Builder("id", new CompiledNotNullType(idType.getType()))).build());
      // accessToken and ngpProfile are non-null, while ngpAuthenticatedUser is nullable, so a
      // success can arrive without a user.
      List successSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("accessToken", new CompiledNotNullType(NGPAccessToken.Companion.getType()))).selections(accessTokenSelections).build(), (new CompiledField.Builder("ngpProfile", new CompiledNotNullType(NgpProfileType.Companion.getType()))).selections(profileSelections).build(), (new CompiledField.Builder("ngpAuthenticatedUser", NGPAuthenticatedUser.Companion.getType())).selections(userSelections).build()});
      List localizedStringSelections = CollectionsKt.listOf((new CompiledField.Builder("value", stringType.getType())).build());
      // reason uses ErrorType2's type and is non-null; localizedString and its value may both be
      // null.
      List failureSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("reason", new CompiledNotNullType(ErrorType2.Companion.getType()))).build(), (new CompiledField.Builder("localizedString", LocalizedString.companion.getType())).selections(localizedStringSelections).build()});
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPProfileSwitchSuccess", CollectionsKt.listOf("NGPProfileSwitchSuccess"))).selections(successSelections).build(), (new CompiledFragment.Builder("NGPProfileSwitchFailure", CollectionsKt.listOf("NGPProfileSwitchFailure"))).selections(failureSelections).build()});
      // The argument targetProfileGuid is bound to the variable profileGuid. The operation's
      // variables must use the variable names, not the argument names.
      selections = CollectionsKt.listOf((new CompiledField.Builder("ngpProfileSwitch", ProfileSwitchOutcomeType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("gameplaySessionId", new CompiledVariable("gameplaySessionId"), false), new CompiledArgument("profileAccessPin", new CompiledVariable("profileAccessPin"), false), new CompiledArgument("targetProfileGuid", new CompiledVariable("profileGuid"), false)})).selections(outcomeSelections).build());
   }
}
