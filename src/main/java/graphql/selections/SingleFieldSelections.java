/*
 * Builds a one-element selection list from a field builder, so each selection constant in this
 * package can declare a field and its sub-selections in one expression.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;

import kotlin.collections.CollectionsKt;

/** A selection set made of one field, with its sub-selections and optionally one argument. */
public final class SingleFieldSelections {
    private SingleFieldSelections() {
    }

    public static List<CompiledSelection> of(CompiledField.Builder field, List<? extends CompiledSelection> selections) {
        return CollectionsKt.listOf(field.selections(selections).build());
    }

    /**
     * Sets the argument as the field's whole argument list, then defers to the two-argument
     * overload, so both overloads finish the field the same way.
     */
    public static List<CompiledSelection> of(CompiledArgument argument, CompiledField.Builder field, List<? extends CompiledSelection> selections) {
        return of(field.arguments(CollectionsKt.listOf(argument)), selections);
    }
}
