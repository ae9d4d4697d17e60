/*
 * Describes the NGPCurrentPlayer object type with Node as its only interface, the same
 * single-interface shape that NGPPlayer and NGPAuthenticatedUser use.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NGPCurrentPlayer {
    public static final NGPCurrentPlayerProvider Companion = new NGPCurrentPlayerProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPCurrentPlayer").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
