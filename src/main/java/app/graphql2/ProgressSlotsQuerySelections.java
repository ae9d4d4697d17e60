package app.graphql2;

import java.util.List;

import app.graphql.types.ID;
import app.graphql.types.NGPProgressSnapshotType;
import app.graphql.types.NGPProgress_Slot;
import app.graphql.types.SlotClientIdType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

/**
 * Selections for ngpProgress_slots. Each slot returns only its client id and the id of its current
 * snapshot. No snapshot payload is requested here.
 */
public abstract class ProgressSlotsQuerySelections {
   public static final List selections;

   static {
      SlotClientIdType idType;
      idType = ID.Companion;
      List snapshotSelections = CollectionsKt.listOf((new CompiledField.Builder("id", CompiledGraphQL.b(idType.getType()))).build());
      selections = SingleFieldSelections.of(new CompiledField.Builder("ngpProgress_slots", CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(NGPProgress_Slot.Companion.getType())))), CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("slotClientId", CompiledGraphQL.b(idType.getType()))).build(), (new CompiledField.Builder("currentSnapshot", CompiledGraphQL.b(NGPProgressSnapshotType.Companion.getType()))).selections(snapshotSelections).build()}));
   }
}
