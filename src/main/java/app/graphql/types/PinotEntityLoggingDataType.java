/*
 * Holds the Apollo object type descriptor for PinotEntityLoggingData, created once from its name
 * with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotEntityLoggingDataType {
  public static final PinotEntityLoggingDataTypeCompanion Companion = new PinotEntityLoggingDataTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotEntityLoggingData").build();
}
