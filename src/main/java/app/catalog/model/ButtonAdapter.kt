/*
 * Converts ButtonData to and from JSON: fromJson gathers the listed fields into locals in whatever
 * order they arrive, then builds the object, and toJson writes them back in list order. onPress
 * goes through NodeWithFragmentAdapter wrapped by obj(true), so it is read and written as a nested
 * JSON object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object ButtonAdapter : Adapter<ButtonData> {
  /**
   * Each name's position is the index selectName returns, and the when branches below depend on
   * that order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "displayString", "onPress")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonData {
    var typename: String? = null
    var displayString: String? = null
    var onPress: OnPress2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> onPress = NodeWithFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename or onPress makes its !! throw NullPointerException, while an absent
    // displayString simply stays null.
    return ButtonData(
      typename = typename!!,
      displayString = displayString,
      onPress = onPress!!
    )
  }

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

    writer.name("onPress")
    NodeWithFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
  }
}
