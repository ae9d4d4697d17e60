/*
 * Builds the compiled Apollo selection tree for reading one aggregated stat value, once, when the
 * class is loaded. The root field ngpStat_aggregatedStatValue takes its statDefinitionName
 * argument from the aggregatedStatName variable. Its outcome is parsed through __typename plus a
 * fragment that reuses StatValueOutcomeSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.StatValueOutcomeType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.SingleFieldSelections;
import graphql.selections.StatValueOutcomeSelections;
import kotlin.collections.CollectionsKt;

public abstract class AggregatedStatValueQuerySelections {
   public static final List selections;

   static {
      // The fragment lists three concrete possible types, so the shared StatValueOutcomeSelections
      // fields are read for whichever of them comes back. The non-null __typename is how the
      // parser learns which type it got.
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(GraphQLString.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPStat_StatValueOutcome", CollectionsKt.listOf(new String[]{"NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_StatValueNotFoundError"}))).selections(StatValueOutcomeSelections.selections).build()});
      selections = SingleFieldSelections.of(new CompiledArgument("statDefinitionName", new CompiledVariable("aggregatedStatName"), false), new CompiledField.Builder("ngpStat_aggregatedStatValue", StatValueOutcomeType.Companion.getType()), outcomeSelections);
   }
}
