/*
 * Holds the Apollo object type descriptor for AcquisitionLoginConfiguration, a schema type with no
 * declared interfaces, created once as a static constant.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionLoginConfigurationType {
  public static final AcquisitionLoginConfigurationTypeCompanion Companion = new AcquisitionLoginConfigurationTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("AcquisitionLoginConfiguration").build();
}
