/*
 * Describes the NGPPlayer object type as implementing one interface, the descriptor read from
 * Node.Companion when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NGPPlayer {
    public static final NGPPlayerProvider Companion = new NGPPlayerProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPPlayer").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
