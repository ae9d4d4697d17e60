/*
 * Holds the descriptor for the NGPCreateGamingWebSocketAccessTokenFailure object type, built from
 * its schema name with no interfaces, plus its companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPCreateGamingWebSocketAccessTokenFailure {
    public static final NGPCreateGamingWebSocketAccessTokenFailureProvider Companion = new NGPCreateGamingWebSocketAccessTokenFailureProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenFailure").build();
}
