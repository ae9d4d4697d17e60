/*
 * Writes a BaseWrapper2 into a JSON object the caller has already opened, adding the base key only
 * when it was set; parsing this type is refused.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.BaseWrapper2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BaseWrapperAdapter : Adapter<BaseWrapper2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseWrapper2 {
    throw AdapterErrors.unsupportedInput(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BaseWrapper2,
  ) {
    // Absent skips the key, and Present(null) writes JSON null through nullable(). Any other value
    // goes through CanHandleActionsAdapter, with obj() wrapping its output in its own nested
    // object.
    if (value.base is Optional.Present) {
      writer.name("base")
      CanHandleActionsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
