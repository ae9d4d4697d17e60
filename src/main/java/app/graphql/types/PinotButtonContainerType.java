/*
 * Holds the Apollo interface type descriptor PinotButtonContainer, which several object types here
 * include in their interface lists.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotButtonContainerType {
  public static final PinotButtonContainerTypeCompanion Companion = new PinotButtonContainerTypeCompanion(null);

  public static final InterfaceType type = new InterfaceType.Builder("PinotButtonContainer").build();
}
