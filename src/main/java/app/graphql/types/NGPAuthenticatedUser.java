/*
 * Describes the NGPAuthenticatedUser object type as implementing one interface, the descriptor
 * returned by Node.Companion.getType() during class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NGPAuthenticatedUser {
    public static final NGPAuthenticatedUserProvider Companion = new NGPAuthenticatedUserProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPAuthenticatedUser").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
