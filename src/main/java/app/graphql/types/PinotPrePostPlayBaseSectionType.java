/*
 * Holds the Apollo interface type descriptor PinotPrePostPlayBaseSection, built from its name with
 * no further settings.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotPrePostPlayBaseSectionType {
  public static final PinotPrePostPlayBaseSectionTypeCompanion Companion = new PinotPrePostPlayBaseSectionTypeCompanion(null);

  public static final InterfaceType type = new InterfaceType.Builder("PinotPrePostPlayBaseSection").build();
}
