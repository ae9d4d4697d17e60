/*
 * Exposes the GraphQL object type "NGPProgress_DeleteSlotSuccess" as a static Apollo descriptor
 * built without interfaces, alongside a companion.
 */
package app.graphql.types;

public abstract class NgpProgressDeleteSlotSuccess {
    public static final NgpProgressDeleteSlotSuccessCompanion companion = new NgpProgressDeleteSlotSuccessCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build();
}
