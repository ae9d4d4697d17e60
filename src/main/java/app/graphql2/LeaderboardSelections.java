/*
 * Builds the compiled selection tree for paging through a named leaderboard. ngpLeaderboard takes
 * leaderboardName, and under its NGPLeaderboard fragment it selects the name and a moreEntries
 * connection driven by the after and first variables. Entry fields come from
 * LeaderboardEntriesConnectionSelections. The lists are built innermost first, because each outer
 * list embeds the one built just before it.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import graphql.selections.LeaderboardEntriesConnectionSelections;
import graphql.selections.SingleFieldSelections;
import app.graphql.types.ID;
import app.graphql.types.LeaderboardOutcomeType;
import app.graphql.types.NgpLeaderboardEntriesConnectionType;
import app.graphql.types.StringType;

public abstract class LeaderboardSelections {
  public static final List selections;

  static {
    List leaderboardEntriesConnectionSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", CollectionsKt.listOf("NGPLeaderboard_EntriesConnection"))).selections(LeaderboardEntriesConnectionSelections.selections).build()});
    // after and first are each bound to a variable of the same name, so the caller supplies a
    // cursor and a page size with each request. Neither argument is a cache key. moreEntries is
    // nullable, so the server may return null there, while name is a non-null ID.
    List leaderboardSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("name", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledField.Builder("moreEntries", NgpLeaderboardEntriesConnectionType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("after", new CompiledVariable("after"), false), new CompiledArgument("first", new CompiledVariable("first"), false)})).selections(leaderboardEntriesConnectionSelections).build()});
    // The outcome type is read through an NGPLeaderboard fragment. An outcome of any other
    // concrete type yields only its __typename.
    List leaderboardOutcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard"))).selections(leaderboardSelections).build()});
    // ngpLeaderboard is nullable, and its leaderboardName argument comes from the variable of the
    // same name. The false flag keeps the argument out of the cache key.
    selections = SingleFieldSelections.of(new CompiledArgument("leaderboardName", new CompiledVariable("leaderboardName"), false), (new CompiledField.Builder("ngpLeaderboard", LeaderboardOutcomeType.Companion.getType())), leaderboardOutcomeSelections);
  }
}
