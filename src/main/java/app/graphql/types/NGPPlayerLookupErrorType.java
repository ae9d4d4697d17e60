/*
 * Describes NGPPlayerLookupError as an Apollo object type implementing ErrorOutcome, so
 * ErrorOutcomeType's companion must supply its descriptor while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPlayerLookupErrorType {
    public static final NGPPlayerLookupErrorTypeCompanion Companion = new NGPPlayerLookupErrorTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPPlayerLookupError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getType())).build();
    }
}
