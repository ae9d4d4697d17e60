/*
 * Holds a companion and the schema descriptor for GraphQL object type NGPProfileSwitchFailure,
 * declared without any interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpProfileSwitchFailureType {
    public static final NgpProfileSwitchFailureTypeCompanion Companion = new NgpProfileSwitchFailureTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPProfileSwitchFailure").build();
}
