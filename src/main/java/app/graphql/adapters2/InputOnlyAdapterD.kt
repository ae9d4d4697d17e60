/*
 * Declares an adapter over Nothing whose fromJson throws the AdapterErrors.unsupportedInput error,
 * and whose toJson calls InputGuard.check and then throws NullPointerException.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import guards.InputGuard

internal object InputOnlyAdapterD : Adapter<Nothing> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing {
    throw AdapterErrors.unsupportedInput(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Nothing,
  ) {
    // The parameter type is Nothing, so toJson writes nothing. Unless InputGuard.check throws
    // first, the call ends with the NullPointerException below.
    InputGuard.check(`value`)
    throw NullPointerException()
  }
}
