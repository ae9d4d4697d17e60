/*
 * Describes the selections for the previous occurrence of the leaderboard named by the
 * leaderboardName variable. When the outcome is an NGPLeaderboard, it reads the non-null name and
 * playerCentricEntries, which is passed the maxEntries variable. The entries come through a
 * connection fragment that reuses LeaderboardEntriesConnectionSelections. The lists nest innermost
 * first: entries, then leaderboard, then outcome, then the root field.
 */
package app.graphql2;

import java.util.List;

import app.graphql.types.GraphQLString;
import app.graphql.types.ID;
import app.graphql.types.LeaderboardOutcomeType;
import app.graphql.types.NGPLeaderboard_EntriesOutcome;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.LeaderboardEntriesConnectionSelections;
import graphql.selections.SingleFieldSelections;
import kotlin.collections.CollectionsKt;

public abstract class PreviousLeaderboardOccurrenceSelections {
   public static final List selections;

   static {
      StringType stringType;
      stringType = GraphQLString.Companion;
      List entriesSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", CollectionsKt.listOf("NGPLeaderboard_EntriesConnection"))).selections(LeaderboardEntriesConnectionSelections.selections).build()});
      // playerCentricEntries is nullable, so a response without it leaves the nested entry
      // selections unread. The operation must supply both the maxEntries and leaderboardName
      // variables.
      List leaderboardSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("name", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledField.Builder("playerCentricEntries", NGPLeaderboard_EntriesOutcome.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument("maxEntries", new CompiledVariable("maxEntries"), false))).selections(entriesSelections).build()});
      // Only NGPLeaderboard has a fragment here, so any other outcome type is parsed with just its
      // __typename.
      List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard"))).selections(leaderboardSelections).build()});
      selections = SingleFieldSelections.of(new CompiledArgument("leaderboardName", new CompiledVariable("leaderboardName"), false), new CompiledField.Builder("ngpLeaderboard_previousOccurrence", LeaderboardOutcomeType.Companion.getType()), outcomeSelections);
   }
}
