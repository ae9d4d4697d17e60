/*
 * Holds the Apollo object descriptor named NGPStat_SubmitStatValueAsIntSuccess, created once in
 * the static initializer and declaring no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPStatSubmitStatValueAsIntSuccessType {
    public static final NGPStatSubmitStatValueAsIntSuccessTypeCompanion Companion = new NGPStatSubmitStatValueAsIntSuccessTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPStat_SubmitStatValueAsIntSuccess").build();
    }
}
