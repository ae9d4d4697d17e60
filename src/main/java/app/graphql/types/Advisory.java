/*
 * Holds a static Apollo descriptor for the GraphQL interface type "Advisory", plus its companion
 * instance.
 */
package app.graphql.types;

public abstract class Advisory {
    public static final AdvisoryCompanion companion = new AdvisoryCompanion(null);
    public static final com.apollographql.apollo3.api.InterfaceType type = new com.apollographql.apollo3.api.InterfaceType.Builder("Advisory").build();
}
