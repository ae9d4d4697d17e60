/*
 * Holds the Apollo object type NGPProgress_SnapshotChecksumError, declared to implement the single
 * error-outcome interface returned by ErrorOutcomeType's companion at class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class ProgressSnapshotChecksumErrorType {
  public static final ProgressSnapshotChecksumErrorTypeCompanion Companion = new ProgressSnapshotChecksumErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPProgress_SnapshotChecksumError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.type())).build();
}
