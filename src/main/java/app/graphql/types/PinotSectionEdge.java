/*
 * Describes the PinotSectionEdge object type as implementing one interface, the descriptor
 * returned by Node.Companion.getType() when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotSectionEdge {
    public static final PinotSectionEdgeProvider Companion = new PinotSectionEdgeProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotSectionEdge").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
