/*
 * Holds the Apollo object type descriptor for PinotEntityEdge, built with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotEntityEdgeType {
  public static final PinotEntityEdgeTypeCompanion Companion = new PinotEntityEdgeTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotEntityEdge").build();
}
