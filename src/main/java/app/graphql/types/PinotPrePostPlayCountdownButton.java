/*
 * Exposes the GraphQL object type "PinotPrePostPlayCountdownButton", one of the PinotButton
 * union's members, as a static Apollo descriptor.
 */
package app.graphql.types;

public abstract class PinotPrePostPlayCountdownButton {
    public static final PinotPrePostPlayCountdownButtonCompanion companion = new PinotPrePostPlayCountdownButtonCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotPrePostPlayCountdownButton").build();
}
