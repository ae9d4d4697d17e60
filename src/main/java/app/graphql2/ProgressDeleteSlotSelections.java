/*
 * Builds the compiled selection tree for ngpProgress_deleteSlot, whose outcome is one of three
 * types told apart by __typename. A slot conflict carries the current snapshot, a success carries
 * the slot and last snapshot ids, and a validation error carries a description. Each branch's list
 * is built first. The three are then placed under fragments in one outcome list, which
 * SingleFieldSelections.of pairs with the field and its data argument.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import graphql.selections.AttachmentSelections;
import graphql.selections.SingleFieldSelections;
import graphql.selections.SingleFieldSelections;
import app.graphql.types.ProgressDeleteSlotOutcomeType;
import app.graphql.types.NGPProgressSnapshotType;
import app.graphql.types.ID;
import app.graphql.types.StringType;

public abstract class ProgressDeleteSlotSelections {
  public static final List<CompiledSelection> selections;

  static {
    // The snapshot's fields come from AttachmentSelections, applied only when __typename is
    // NGPProgress_Snapshot.
    List snapshotSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPProgress_Snapshot", CollectionsKt.listOf("NGPProgress_Snapshot"))).selections(AttachmentSelections.selections).build()});
    // On a conflict the outcome holds currentSnapshot, a nullable snapshot read through the list
    // built just above.
    List slotConflictErrorSelections = SingleFieldSelections.of(new CompiledField.Builder("currentSnapshot", NGPProgressSnapshotType.Companion.getType()), snapshotSelections);
    // Both ids are non-null, so every success outcome carries the slot's client id and its last
    // snapshot id.
    List deleteSlotSuccessSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("slotClientId", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledField.Builder("lastSnapshotId", new CompiledNotNullType(ID.Companion.getType()))).build()});
    // The error description is nullable, so a validation error may come back without text.
    List validationErrorSelections = CollectionsKt.listOf((new CompiledField.Builder("description", StringType.Companion.getType())).build());
    // Each branch is selected only when __typename names its type. An outcome of any other type
    // yields just the typename.
    List deleteSlotOutcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPProgress_SlotConflictError", CollectionsKt.listOf("NGPProgress_SlotConflictError"))).selections(slotConflictErrorSelections).build(), (new CompiledFragment.Builder("NGPProgress_DeleteSlotSuccess", CollectionsKt.listOf("NGPProgress_DeleteSlotSuccess"))).selections(deleteSlotSuccessSelections).build(), (new CompiledFragment.Builder("NGPProgress_ValidationError", CollectionsKt.listOf("NGPProgress_ValidationError"))).selections(validationErrorSelections).build()});
    // data is an input object built as a map: slotClientId takes the slotName variable and
    // currentSnapshotId takes snapShotId. The operation must therefore declare variables with
    // exactly these names, which differ from the input keys.
    selections = SingleFieldSelections.of(new CompiledArgument("data", MapsKt.mapOf(TuplesKt.to("slotClientId", new CompiledVariable("slotName")), TuplesKt.to("currentSnapshotId", new CompiledVariable("snapShotId"))), false), (new CompiledField.Builder("ngpProgress_deleteSlot", ProgressDeleteSlotOutcomeType.Companion.getType())), deleteSlotOutcomeSelections);
  }
}
