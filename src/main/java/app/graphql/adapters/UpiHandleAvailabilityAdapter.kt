/*
 * Wraps a nullable "upiHandleAvailability" object as UpiHandleAvailability. Nested decoding and
 * encoding are delegated to UpiHandleResultAdapter through obj(true).nullable(), so JSON null and
 * an absent key both become null. The reader and writer must already be inside the enclosing
 * object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import model.UpiHandle
import yc.UpiHandleAvailability

object UpiHandleAvailabilityAdapter : Adapter<UpiHandleAvailability> {
  private val RESPONSE_NAMES: List<String> = listOf("upiHandleAvailability")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleAvailability {
    var upiHandleAvailability: UpiHandle? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> upiHandleAvailability =
            UpiHandleResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! appears here, so a missing field results in a null upiHandleAvailability and not in an
    // exception.
    return UpiHandleAvailability(
      upiHandleAvailability = upiHandleAvailability
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleAvailability) {
    writer.name("upiHandleAvailability")
    UpiHandleResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.upiHandleAvailability)
  }
}
