/*
 * Holds the static Apollo descriptor for the GraphQL object type "NGPPlayer_SuggestedHandle",
 * built without interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class NgpPlayerSuggestedHandle {
    public static final NgpPlayerSuggestedHandleCompanion companion = new NgpPlayerSuggestedHandleCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPPlayer_SuggestedHandle").build();
}
