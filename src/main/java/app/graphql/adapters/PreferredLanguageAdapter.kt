/*
 * Wraps the single required string preferredLanguageForGame in a PreferredLanguageHolder when
 * reading JSON, and writes it back as one name-value pair.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.PreferredLanguageHolder

public object PreferredLanguageAdapter : Adapter<PreferredLanguageHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreferredLanguageHolder {
    var preferredLanguageForGame: String? = null
    // Only preferredLanguageForGame is matched, and the loop stops as soon as selectName returns
    // any other result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> preferredLanguageForGame = StringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If the field is missing, !! throws NullPointerException, so the response cannot leave this
    // field out.
    return PreferredLanguageHolder(
      preferredLanguageForGame = preferredLanguageForGame!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreferredLanguageHolder,
  ) {
    writer.name("preferredLanguageForGame")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.preferredLanguageForGame)
  }
}
