/*
 * Apollo field tree for the Account fragment, built once in static fields: ownerGuid is a non-null
 * string, and profiles is a non-null list of non-null Profile objects whose message may be null.
 */
package graphql.selections;

import java.util.List;

import app.graphql.types.ProfileType;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

/** The Account fragment: what OwnerProfilesAdapter reads (ownerGuid and each profile's __typename and message). */
public final class AccountSelections {
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("ownerGuid", new CompiledNotNullType(StringType.Companion.getType())).build(),
        new CompiledField.Builder("profiles", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ProfileType.schemaType))))
            .selections(CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
                new CompiledField.Builder("message", StringType.Companion.getType()).build()})).build()});
    /**
     * The same list instance as selections, under a second name, not a copy.
     */
    public static final List<CompiledSelection> accountFragment = selections;

    private AccountSelections() {
    }
}
