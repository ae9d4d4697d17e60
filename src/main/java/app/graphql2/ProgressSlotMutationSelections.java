/*
 * Builds the selections for the ngpProgress_slot field, which looks up one progress slot through
 * its slotClientId argument, bound to the slotName variable. __typename resolves the outcome into
 * one of two fragments. NGPProgress_Slot reads the slot id and a non-null current snapshot.
 * NGPProgress_ValidationError reads an optional description. The snapshot's fields come from
 * AttachmentSelections through an NGPProgress_Snapshot fragment.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.ID;
import app.graphql.types.NGPProgressSnapshotType;
import app.graphql.types.NGPProgress_FetchSlotOutcome;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.AttachmentSelections;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class ProgressSlotMutationSelections {
   public static final List selections;

   static {
      StringType stringType;
      stringType = GraphQLString.Companion;
      // The snapshot fragment reuses the shared AttachmentSelections list, so any change to that
      // list also changes what is read here.
      List snapshotSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPProgress_Snapshot", CollectionsKt.listOf("NGPProgress_Snapshot"))).selections(AttachmentSelections.selections).build()});
      List slotSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("slotClientId", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledField.Builder("currentSnapshot", new CompiledNotNullType(NGPProgressSnapshotType.Companion.getType()))).selections(snapshotSelections).build()});
      List validationErrorSelections = CollectionsKt.listOf((new CompiledField.Builder("description", stringType.getType())).build());
      // An outcome of any type other than these two is parsed with only its __typename.
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPProgress_Slot", CollectionsKt.listOf("NGPProgress_Slot"))).selections(slotSelections).build(), (new CompiledFragment.Builder("NGPProgress_ValidationError", CollectionsKt.listOf("NGPProgress_ValidationError"))).selections(validationErrorSelections).build()});
      // The argument name slotClientId differs from its variable slotName, so the operation's
      // variables must supply slotName.
      selections = SingleFieldSelections.of(new CompiledArgument("slotClientId", new CompiledVariable("slotName"), false), new CompiledField.Builder("ngpProgress_slot", NGPProgress_FetchSlotOutcome.Companion.getType()), outcomeSelections);
   }
}
