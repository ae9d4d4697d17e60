/*
 * Holds the NGPAccessToken object type descriptor, named in the schema and declaring no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAccessToken {
    public static final NGPAccessTokenProvider Companion = new NGPAccessTokenProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPAccessToken").build();
}
