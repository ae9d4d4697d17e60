/*
 * Writes a StatUpdate input value as three required fields of a JSON object the caller has already
 * opened, in the order statDefinitionName, statValue, idempotentKey; reading it back is refused.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.StatUpdate
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object StatUpdateAdapter : Adapter<StatUpdate> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatUpdate {
    throw AdapterErrors.unsupportedInput(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatUpdate,
  ) {
    // No field is checked for presence, so every key is always emitted. For example, statValue 5
    // is written as "statValue": 5 through IntAdapter, and both strings go through StringAdapter.
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("statValue")
    IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
