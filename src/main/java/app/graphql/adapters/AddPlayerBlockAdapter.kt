/*
 * Converts the JSON result of the ngpPlayerPrivacy_addPlayerBlock mutation field to and from
 * AddPlayerBlockData, and hands the nested object to BlockResultAdapter. fromJson scans field
 * names until an index outside RESPONSE_NAMES ends the loop, and then requires that the field was
 * seen. toJson writes the same single field.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.AddPlayerBlockData
import models.AddPlayerBlockResult

object AddPlayerBlockAdapter : Adapter<AddPlayerBlockData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPlayerBlockData {
    var ngpPlayerPrivacy_addPlayerBlock: AddPlayerBlockResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpPlayerPrivacy_addPlayerBlock =
            BlockResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without ngpPlayerPrivacy_addPlayerBlock leaves the variable null, so the `!!`
    // throws NullPointerException instead of building the data object.
    return AddPlayerBlockData(
      ngpPlayerPrivacy_addPlayerBlock = ngpPlayerPrivacy_addPlayerBlock!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddPlayerBlockData,
  ) {
    writer.name("ngpPlayerPrivacy_addPlayerBlock")
    BlockResultAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.ngpPlayerPrivacy_addPlayerBlock)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")
}
