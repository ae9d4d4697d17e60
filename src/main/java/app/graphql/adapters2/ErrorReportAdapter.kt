/*
 * Writes an ErrorReport input value as the fields of a JSON object, adding token, error and
 * durationMs only when each was set; reading one from JSON is refused.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.ErrorReport
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorReportAdapter : Adapter<ErrorReport> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorReport {
    throw AdapterErrors.unsupportedInput(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorReport,
  ) {
    // Each field follows the same rule: Absent leaves the key out and Present(null) writes null.
    // Example: token = Present("t"), error = Absent and durationMs = Present(null) give "token":
    // "t", "durationMs": null.
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.error is Optional.Present) {
      writer.name("error")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.error)
    }
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      // durationMs goes through NullableIntAdapter, so a set value is written as a JSON number.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.durationMs)
    }
  }
}
