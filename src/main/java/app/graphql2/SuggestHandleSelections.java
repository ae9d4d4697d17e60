/*
 * Builds the compiled selection tree for ngpPlayer_suggestHandle, whose non-null outcome is one of
 * three types told apart by __typename. A suggested handle carries a wait time until the next
 * suggestion. A pool-exhausted error and a throttled error each carry a message. Each branch list
 * is built first, then placed under its fragment, and the outcome list is combined with the field
 * and its prefetch argument by SingleFieldSelections.of.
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
import graphql.selections.SingleFieldSelections;
import app.graphql.types.IntType;
import app.graphql.types.NGPPlayerSuggestHandleOutcomeType;
import app.graphql.types.StringType;

public abstract class SuggestHandleSelections {
  public static final List selections;

  static {
    // handle and nextAvailableAfterMillis are both non-null, so every success carries a handle and
    // a wait in milliseconds typed as a GraphQL Int.
    List handleSuggestedSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("handle", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("nextAvailableAfterMillis", new CompiledNotNullType(IntType.Companion.getType()))).build()});
    // The two error branches select the same non-null message field. Each is kept as its own list
    // so that it can sit under a separate fragment.
    List poolExhaustedSelections = CollectionsKt.listOf((new CompiledField.Builder("message", new CompiledNotNullType(StringType.Companion.getType()))).build());
    List throttledErrorSelections = CollectionsKt.listOf((new CompiledField.Builder("message", new CompiledNotNullType(StringType.Companion.getType()))).build());
    // Fragment type conditions must match the returned __typename exactly. An outcome whose
    // typename matches none of the three yields only __typename.
    List suggestHandleOutcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("NGPPlayer_SuggestedHandle", CollectionsKt.listOf("NGPPlayer_SuggestedHandle"))).selections(handleSuggestedSelections).build(), (new CompiledFragment.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError", CollectionsKt.listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError"))).selections(poolExhaustedSelections).build(), (new CompiledFragment.Builder("NGPPlayer_SuggestHandleThottledError", CollectionsKt.listOf("NGPPlayer_SuggestHandleThottledError"))).selections(throttledErrorSelections).build()});
    // prefetch is bound to the variable of the same name and is not a cache key. The field is
    // non-null, so an outcome is always present.
    selections = SingleFieldSelections.of(new CompiledArgument("prefetch", new CompiledVariable("prefetch"), false), (new CompiledField.Builder("ngpPlayer_suggestHandle", new CompiledNotNullType(NGPPlayerSuggestHandleOutcomeType.Companion.getType()))), suggestHandleOutcomeSelections);
  }
}
