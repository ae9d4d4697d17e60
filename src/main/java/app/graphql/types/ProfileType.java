/*
 * Holds the Apollo schema descriptor for the GraphQL object type Profile, declared as implementing
 * the Node interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class ProfileType {
    public static final ProfileCompanion Companion = new ProfileCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("Profile").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
