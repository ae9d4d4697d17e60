/*
 * Holds the Apollo object type PinotContextualArtwork, which implements only the Node interface,
 * read from Node's companion at initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotContextualArtworkType {
  public static final PinotContextualArtworkTypeCompanion Companion = new PinotContextualArtworkTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotContextualArtwork").interfaces(CollectionsKt.listOf(Node.Companion.type())).build();
}
