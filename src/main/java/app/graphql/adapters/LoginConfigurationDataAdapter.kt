/*
 * Builds the Data of NgpLoginConfigurationQuery from response JSON and writes it back. It has an
 * optional login configuration object, read by LoginInputAdapter2, and an optional list of phone
 * countries, with each element read by PhoneCountryAdapter. The two fields are independent: either
 * may be absent or null without affecting the other.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.graphql.model.LoginConfigData
import app.graphql.models.PhoneCountryValue as PhoneCountry

@StabilityInferred(parameters = 0)
internal object LoginConfigurationDataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration", "countries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data {
    var loginConfig: LoginConfigData? = null
    var countries: List<PhoneCountry>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without an argument is unbuffered, so LoginInputAdapter2 reads the object in a
        // single pass.
        0 -> loginConfig = LoginInputAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // list() reads a JSON array with one PhoneCountryAdapter object per element. nullable()
        // applies to the list as a whole, not to its elements, so a null array gives a null list.
        1 -> countries = PhoneCountryAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Fields that never appeared in the response stay null in the resulting Data.
    return NgpLoginConfigurationQuery.Data(
        loginConfig = loginConfig,
        countries = countries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpLoginConfigurationQuery.Data,
  ) {
    // Both names are always written, null values included, in the same order as RESPONSE_NAMES.
    writer.name("ngpLoginConfiguration")
    LoginInputAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.loginConfig)

    writer.name("countries")
    PhoneCountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.countries)
  }
}
