/*
 * Declares the compiled selection for a nullable entities connection whose paging arguments come
 * from operation variables. The fields read on the connection itself are taken from
 * SlotFetcher.selections, applied through a type-conditioned fragment.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import kotlin.collections.CollectionsKt;

import app.graphql.types.PinotEntityConnectionType;
import app.graphql.types.StringType;

public abstract class EntityConnectionSelections {
    /**
     * after binds to $entityCursor, first to $cols, and sectionVersion to $sectionVersion, so all
     * three values come from the operation's variables rather than literals. __typename is
     * requested beside the fragment so a response object can be matched against the
     * PinotEntityConnection type condition.
     */
    public static final List selections = CollectionsKt.listOf(new CompiledField.Builder("entities", PinotEntityConnectionType.Companion.type()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("after", new CompiledVariable("entityCursor"), false), new CompiledArgument("first", new CompiledVariable("cols"), false), new CompiledArgument("sectionVersion", new CompiledVariable("sectionVersion"), false)})).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.type())).build(), new CompiledFragment.Builder("PinotEntityConnection", CollectionsKt.listOf("PinotEntityConnection")).selections(SlotFetcher.selections).build()})).build());
}
