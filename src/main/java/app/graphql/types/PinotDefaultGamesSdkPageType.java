/*
 * Describes PinotDefaultGamesSdkPage as an Apollo object type implementing Node and
 * PinotSectionListPage, each descriptor taken from its companion once, when this class first
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotDefaultGamesSdkPageType {
    public static final PinotDefaultGamesSdkPageTypeCompanion Companion = new PinotDefaultGamesSdkPageTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotDefaultGamesSdkPage").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getType(), PinotSectionListPageType.Companion.getType()})).build();
    }
}
