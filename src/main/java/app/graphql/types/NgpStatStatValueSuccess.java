/*
 * Exposes the GraphQL object type "NGPStat_StatValueSuccess" as a static Apollo descriptor without
 * interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class NgpStatStatValueSuccess {
    public static final NgpStatStatValueSuccessCompanion companion = new NgpStatStatValueSuccessCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPStat_StatValueSuccess").build();
}
