/*
 * Holds the Apollo interface type descriptor VideoTextEvidence, built from its name alone.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class VideoTextEvidenceType {
  public static final VideoTextEvidenceTypeCompanion Companion = new VideoTextEvidenceTypeCompanion(null);

  public static final InterfaceType type = new InterfaceType.Builder("VideoTextEvidence").build();
}
