package app.graphql.types

import com.apollographql.apollo3.api.g1_2

/**
 * The private constructor stops outside code from creating an instance; this returns
 * UPISetHandleOutcomeType.schemaType.
 */
public class ObjectTypeProvider private constructor() {
  public fun getType(): g1_2 = UPISetHandleOutcomeType.schemaType
}
