/*
 * Builds, once at class load, the Apollo compiled selection set for the
 * ngpPlayerPrivacy_removePlayerBlock field, which takes its input argument from the variable named
 * input. The non-null outcome is resolved by __typename. The success fragment selects unblockedId,
 * and the not-found fragment selects description.
 */
package app.graphql2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.types.ID;
import app.graphql.types.NGPPlayerPrivacy_RemovePlayerBlockOutcome;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.SingleFieldSelections;

public abstract class RemovePlayerBlockSelections {
    /**
     * Raw List filled in the static initializer with what SingleFieldSelections.of builds for the
     * wrapped field.
     */
    public static final List selections;

    static {
        // Success branch fields; unblockedId has no CompiledNotNullType, so it may be null.
        List listOf2 = CollectionsKt.listOf(new CompiledField.Builder("unblockedId", ID.Companion.getType()).build());
        List listOf3 = CollectionsKt.listOf(new CompiledField.Builder("description", StringType.Companion.getType()).build());
        // __typename is selected next to the fragments so the concrete outcome type is known. Each
        // fragment applies only when the type named in its condition list matches.
        List listOf4 = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess", CollectionsKt.listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess")).selections(listOf2).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError", CollectionsKt.listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError")).selections(listOf3).build()});
        selections = SingleFieldSelections.of(new CompiledArgument("input", new CompiledVariable("input"), false), new CompiledField.Builder("ngpPlayerPrivacy_removePlayerBlock", new CompiledNotNullType(NGPPlayerPrivacy_RemovePlayerBlockOutcome.Companion.getType())), listOf4);
    }
}
