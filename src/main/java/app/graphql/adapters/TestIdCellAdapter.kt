/*
 * Reads testId and cell as integers in any order, and writes them back as testId then cell.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.TestIdCell

/** An allocated synthetic test: both fields are required. */
object TestIdCellAdapter : Adapter<TestIdCell> {
  /**
   * List positions are the when branch numbers: 0 is testId and 1 is cell, so both must change
   * together.
   */
  private val RESPONSE_NAMES: List<String> = listOf("testId", "cell")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TestIdCell {
    var testId: Int? = null
    var cell: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field that never appears stays null, and its !! throws a NullPointerException, so no
    // TestIdCell is built with a value missing.
    return TestIdCell(testId = testId!!, cell = cell!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TestIdCell) {
    writer.name("testId")
    IntAdapter.toJson(writer, customScalarAdapters, value.testId)
    writer.name("cell")
    IntAdapter.toJson(writer, customScalarAdapters, value.cell)
  }
}
