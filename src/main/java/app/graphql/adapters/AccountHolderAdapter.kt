/*
 * Converts an AccountHolder to and from GraphQL response JSON. Its only field is an optional
 * account object, which is read and written through TypedNodeAdapter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.AccountHolder
import app.graphql.models.TypedNodeValue

@StabilityInferred(parameters = 0)
internal object AccountHolderAdapter : Adapter<AccountHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  /**
   * The loop runs until selectName returns any index other than 0. If "account" never appears,
   * account stays null and the holder is built with a null account.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountHolder {
    var account: TypedNodeValue? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so its adapter can re-read it, and nullable() turns
        // a JSON null into a null account.
        0 -> account =
            TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return AccountHolder(
        account = account
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountHolder,
  ) {
    writer.name("account")
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.account)
  }
}
