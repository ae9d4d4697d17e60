/*
 * Compiled selection set for a stat value outcome: one inline fragment whose type condition is
 * NGPStat_StatValueSuccess, selecting a non-null Long value and a nullable displayValue string. No
 * __typename or other field is selected outside that fragment, so an outcome of any other concrete
 * type has no fields selected.
 */
package graphql.selections;

import java.util.List;

import app.graphql.types.LongScalar;
import app.graphql.types.NgpStatStatValueSuccess;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

/** The NGPStat_StatValueOutcome fragment: the aggregated value and its display text when the stat has one. */
public abstract class StatValueOutcomeSelections {
    public static final List selections = CollectionsKt.listOf(new CompiledFragment.Builder("NGPStat_StatValueSuccess", CollectionsKt.listOf("NGPStat_StatValueSuccess")).selections(CollectionsKt.listOf(new CompiledField.Builder("value", new CompiledNotNullType(LongScalar.type)).build(), new CompiledField.Builder("displayValue", StringType.Companion.getType()).build())).build());
}
