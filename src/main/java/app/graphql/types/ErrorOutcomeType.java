/*
 * Holds the Apollo interface descriptor for ErrorOutcome, which both lookup error types in this
 * package name as their interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class ErrorOutcomeType {
    public static final ErrorOutcomeTypeCompanion Companion = new ErrorOutcomeTypeCompanion(null);
    public static final InterfaceType TYPE;

    static {
        TYPE = new InterfaceType.Builder("ErrorOutcome").build();
    }
}
