/*
 * Holds the NGPLimitsExceededError object type descriptor, which declares no interfaces, and its
 * companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLimitsExceededError {
    public static final NGPLimitsExceededErrorProvider Companion = new NGPLimitsExceededErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPLimitsExceededError").build();
}
