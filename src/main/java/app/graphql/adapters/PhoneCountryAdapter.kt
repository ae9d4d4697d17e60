/*
 * Converts a phone-country object, made of a dialing prefix, a country code and a nested name
 * object, to PhoneCountryValue and back. fromJson walks the keys in any order and stores each in a
 * nullable local. Only code is forced non-null when the value is built, and the nested name goes
 * through WrappedValueAdapter. writeValue emits the three keys in the fixed order phoneCodePrefix,
 * code, name, and toJson forwards to it.
 */
package app.graphql.adapters

import app.graphql.models.PhoneCountryValue
import app.graphql.model.WrappedValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PhoneCountryAdapter : Adapter<PhoneCountryValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "phoneCodePrefix",
    "code",
    "name",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneCountryValue {
    var phoneCodePrefix: String? = null
    var code: String? = null
    var name: WrappedValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The prefix may be missing or JSON null, and either case leaves it null.
        0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested object around WrappedValueAdapter, and nullable()
        // turns a JSON null name into null instead of reading an object.
        2 -> name = WrappedValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Of the three fields only code is required, so code!! throws if the code key is absent.
    return PhoneCountryValue(
      phoneCodePrefix = phoneCodePrefix,
      code = code!!,
      name = name,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhoneCountryValue
  ) {
    writer.name("phoneCodePrefix")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    // The same wrapper chain as on the read side, so a null name round-trips as JSON null.
    WrappedValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhoneCountryValue
  ) = writeValue(writer, customScalarAdapters, value)
}
