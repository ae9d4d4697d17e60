package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import graphql.selections.OperationSelections;
import app.graphql.types.IntType;
import app.graphql.types.NGPPlayerSuggestHandleOutcomeType;
import app.graphql.types.StringType;

public abstract class SuggestHandleSelections {
  public static final List selections;

  static {
    // Both fields are guaranteed on success. nextAvailableAfterMillis is a GraphQL Int, so it is a
    // signed 32-bit value. It can reach at most 2147483647 ms, about 24.8 days.
    List handleSuggestedSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("handle", CompiledGraphQL.notNull(StringType.Companion.getType()))).build(), (new CompiledField.Builder("nextAvailableAfterMillis", CompiledGraphQL.notNull(IntType.Companion.getType()))).build()});
    List poolExhaustedSelections = CollectionsKt.listOf((new CompiledField.Builder("message", CompiledGraphQL.notNull(StringType.Companion.getType()))).build());
    List throttledErrorSelections = CollectionsKt.listOf((new CompiledField.Builder("message", CompiledGraphQL.notNull(StringType.Companion.getType()))).build());
    // Each error member carries a non-null message. The fragment names must match the schema's
    // type names exactly as written, because __typename is compared against them.
    List suggestHandleOutcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPPlayer_SuggestedHandle", CollectionsKt.listOf("NGPPlayer_SuggestedHandle"))).selections(handleSuggestedSelections).build(), (new CompiledFragment.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError", CollectionsKt.listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError"))).selections(poolExhaustedSelections).build(), (new CompiledFragment.Builder("NGPPlayer_SuggestHandleThottledError", CollectionsKt.listOf("NGPPlayer_SuggestHandleThottledError"))).selections(throttledErrorSelections).build()});
    // prefetch comes from a variable of the same name. The outcome is non-null.
    selections = OperationSelections.of(new CompiledArgument("prefetch", new CompiledVariable("prefetch"), false, 4, null), (new CompiledField.Builder("ngpPlayer_suggestHandle", CompiledGraphQL.notNull(NGPPlayerSuggestHandleOutcomeType.Companion.getType()))), suggestHandleOutcomeSelections);
  }
}
