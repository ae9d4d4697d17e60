/*
 * Holds the Apollo object type descriptor for PinotHawkinsButton, built from its name with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotHawkinsButtonType {
  public static final PinotHawkinsButtonTypeCompanion Companion = new PinotHawkinsButtonTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotHawkinsButton").build();
}
