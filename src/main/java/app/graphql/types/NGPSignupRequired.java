/*
 * Holds the NGPSignupRequired object type descriptor, built from its schema name with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSignupRequired {
    public static final NGPSignupRequiredProvider Companion = new NGPSignupRequiredProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPSignupRequired").build();
}
