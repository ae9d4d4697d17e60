/*
 * Reads and writes the allocateSyntheticTests field as an optional list of TestIdCell objects,
 * each handled by TestIdCellAdapter, and keeps the list in a SyntheticTestsHolder.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.SyntheticTestsHolder
import yc.TestIdCell

object SyntheticTestsAdapter : Adapter<SyntheticTestsHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SyntheticTestsHolder {
    var allocateSyntheticTests: List<TestIdCell>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the list itself, the elements are not wrapped in nullable(), so every entry must
        // be an object. A JSON null for the whole field, or a missing field, gives a null list.
        0 -> allocateSyntheticTests =
            TestIdCellAdapter.obj().list().nullable(
                ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SyntheticTestsHolder(
      allocateSyntheticTests = allocateSyntheticTests
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SyntheticTestsHolder,
  ) {
    writer.name("allocateSyntheticTests")
    // Writing uses the same adapter chain, so a null list is written out as a JSON null.
    TestIdCellAdapter.obj().list().nullable(
        ).toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
  }
}
