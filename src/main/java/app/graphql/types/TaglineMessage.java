/*
 * Describes the TaglineMessage object type as implementing one interface, the descriptor from
 * VideoTextEvidenceType.Companion, read during this class's static initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class TaglineMessage {
    public static final TaglineMessageProvider Companion = new TaglineMessageProvider(null);
    public static final ObjectType type = new ObjectType.Builder("TaglineMessage").interfaces(CollectionsKt.listOf(VideoTextEvidenceType.Companion.getType())).build();
}
