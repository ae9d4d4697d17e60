/*
 * Describes NGPPublicUserLookupError as an Apollo object type implementing the ErrorOutcome
 * interface, whose descriptor comes from ErrorOutcomeType's companion during this class's static
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPublicUserLookupErrorType {
    public static final NGPPublicUserLookupErrorTypeCompanion Companion = new NGPPublicUserLookupErrorTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPPublicUserLookupError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getType())).build();
    }
}
