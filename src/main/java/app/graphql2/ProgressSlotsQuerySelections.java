/*
 * Builds the selections for ngpProgress_slots, reading each slot's client id and the id of its
 * current snapshot. The field takes no argument. Unlike the other files here, its selections field
 * is typed as List<CompiledSelection>.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.ID;
import app.graphql.types.NGPProgressSnapshotType;
import app.graphql.types.NGPProgress_Slot;
import app.graphql.types.SlotClientIdType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class ProgressSlotsQuerySelections {
   public static final List<CompiledSelection> selections;

   static {
      SlotClientIdType idType;
      idType = ID.Companion;
      List snapshotSelections = CollectionsKt.listOf((new CompiledField.Builder("id", new CompiledNotNullType(idType.getType()))).build());
      // The field's type has three non-null layers: the list, each slot in it, and each slot's
      // currentSnapshot. The snapshot here selects only its id, not a fuller set of fields.
      selections = SingleFieldSelections.of(new CompiledField.Builder("ngpProgress_slots", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NGPProgress_Slot.Companion.getType())))), CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("slotClientId", new CompiledNotNullType(idType.getType()))).build(), (new CompiledField.Builder("currentSnapshot", new CompiledNotNullType(NGPProgressSnapshotType.Companion.getType()))).selections(snapshotSelections).build()}));
   }
}
