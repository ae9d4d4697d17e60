/*
 * Maps the GraphQL scalar named Boolean to the class name kotlin.Boolean as an Apollo custom
 * scalar descriptor.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class BooleanType {
  public static final BooleanTypeCompanion Companion = new BooleanTypeCompanion(null);

  public static final CustomScalarType type = new CustomScalarType("Boolean", "kotlin.Boolean");
}
