/*
 * Converts a PinotPlayGameBillboardEntityTreatment to and from JSON. All three fields are
 * optional, so any field the input lacks is null in the result. loggingData passes through
 * LoggingDataAdapter as a nested object, and buttons through ButtonWrapperAdapter inside a list.
 * Reading and writing use the same adapter chains.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object WidgetAdapter : Adapter<PinotPlayGameBillboardEntityTreatment> {
  private val RESPONSE_NAMES: List<String> = listOf("displayString", "loggingData", "buttons")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotPlayGameBillboardEntityTreatment {
    var displayString: String? = null
    var loggingData: LoggingData? = null
    var buttons: List<ButtonWrapper?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displayString =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> loggingData =
            LoggingDataAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        // The chain reads from the inside out: each element may be null, and the list itself may
        // be null. For example, [null, {...}] gives a two-item list whose first entry is null, and
        // a JSON null gives buttons = null.
        2 -> buttons =
            ButtonWrapperAdapter.obj(true).nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing field never throws and simply stays null.
    return PinotPlayGameBillboardEntityTreatment(
      displayString = displayString,
      loggingData = loggingData,
      buttons = buttons
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotPlayGameBillboardEntityTreatment,
  ) {
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

    writer.name("loggingData")
    LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.loggingData)

    writer.name("buttons")
    ButtonWrapperAdapter.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.buttons)
  }
}
