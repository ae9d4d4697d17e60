/*
 * Holds the Apollo object type descriptor for AcquisitionTextInputConfiguration, built once with
 * only its schema name and no interface list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionTextInputConfigurationType {
  public static final AcquisitionTextInputConfigurationTypeCompanion Companion = new AcquisitionTextInputConfigurationTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("AcquisitionTextInputConfiguration").build();
}
