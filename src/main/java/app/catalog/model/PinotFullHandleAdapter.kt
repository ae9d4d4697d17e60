/*
 * Reads and writes PinotFullHandle, whose only field, fullHandle, is a nullable string. Nothing is
 * required, so an object without a "fullHandle" key still decodes and yields a null fullHandle.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PinotFullHandleAdapter : Adapter<PinotFullHandle> {
  private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotFullHandle {
    var _fullHandle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PinotFullHandle(
      _fullHandle
    )
  }

  /**
   * The key is always written, and a null fullHandle comes out as a JSON null through
   * NullableStringAdapter rather than being left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotFullHandle) {
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
