/*
 * Reads and writes AutoLoginToken, whose only field createAutoLoginToken is a non-null string.
 * fromJson collects the field by name, and toJson writes it under the same key.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.AutoLoginToken

object AutoLoginTokenAdapter : Adapter<AutoLoginToken> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AutoLoginToken {
    var createAutoLoginToken: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object ends without createAutoLoginToken, the `!!` throws NullPointerException rather
    // than building a token.
    return AutoLoginToken(
      createAutoLoginToken = createAutoLoginToken!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AutoLoginToken,
  ) {
    writer.name("createAutoLoginToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
  }

  /**
   * fromJson matches index 0 of this list, so the list entries and the when branches must stay in
   * the same order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("createAutoLoginToken")
}
