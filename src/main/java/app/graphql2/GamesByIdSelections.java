/*
 * Builds the compiled selection tree for fetching games by id. A games field takes a gameIds list
 * built from the single variable gameId. Each entry returned exposes its typename and
 * unifiedEntityId and, when it is a Game, six shared game fragments. The lists are built innermost
 * first in the static initializer and combined through SingleFieldSelections.of.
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
import graphql.selections.GameBannerSelections;
import graphql.selections.GameDetailsSelections;
import graphql.selections.GameIconSelections;
import graphql.selections.GameNameSelections;
import graphql.selections.GameStatsSelections;
import graphql.selections.GameSummarySelections;
import graphql.selections.SingleFieldSelections;
import app.graphql.types.Game;
import app.graphql.types.ID;
import app.graphql.types.StringType;

public abstract class GamesByIdSelections {
  public static final List selections;

  static {
    // Six fragments share the Game type condition and sit side by side. When __typename matches
    // Game, the name, icon, banner, details, summary and stats fields from the shared selection
    // classes are all read from the same object.
    List gameSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game"))).selections(GameNameSelections.selections).build(), (new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game"))).selections(GameIconSelections.selections).build(), (new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game"))).selections(GameBannerSelections.selections).build(), (new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game"))).selections(GameDetailsSelections.selections).build(), (new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game"))).selections(GameSummarySelections.selections).build(), (new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game"))).selections(GameStatsSelections.selections).build()});
    // unifiedEntityId sits outside the fragment, so it is read for every entry whatever its
    // concrete type. The Game-specific fields come only through the nested Game fragment.
    List gameEntrySelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("unifiedEntityId", new CompiledNotNullType(ID.Companion.getType()))).build(), (new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game"))).selections(gameSelections).build()});
    // The gameIds argument is a one-element list wrapping the gameId variable, so each request
    // names exactly one id even though the field returns a list. The list and its elements are
    // both nullable. The alias equals the field name, so the response key stays games.
    selections = SingleFieldSelections.of(new CompiledArgument("gameIds", CollectionsKt.listOf(new CompiledVariable("gameId")), false), ((new CompiledField.Builder("games", new CompiledListType(Game.Companion.getType()))).alias("games")), gameEntrySelections);
  }
}
