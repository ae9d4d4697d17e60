package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPublicUserLookupErrorType {
    public static final NGPPublicUserLookupErrorTypeCompanion Companion = new NGPPublicUserLookupErrorTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType("NGPPublicUserLookupError", null, CollectionsKt.listOf(ErrorOutcomeType.Companion.getType()), 2, null);
    }
}
