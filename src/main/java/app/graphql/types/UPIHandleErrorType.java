/*
 * Holds the Apollo interface descriptor named UPIHandleError, built in the static initializer with
 * no further setup.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class UPIHandleErrorType {
    public static final UPIHandleErrorTypeCompanion Companion = new UPIHandleErrorTypeCompanion(null);
    public static final InterfaceType TYPE;

    static {
        TYPE = new InterfaceType.Builder("UPIHandleError").build();
    }
}
