/*
 * Exposes the object type from NGPAccessType.schemaType; getType and getSchemaType return the same
 * value, and only this module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class UploadTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPAccessType.schemaType
  fun getSchemaType(): ObjectType = NGPAccessType.schemaType
}
