/*
 * Decodes TrackingInfo2 in two passes over the same JSON object. The first pass collects
 * __typename and requestId. The reader is then rewound, and if the type check passes,
 * GameEntityTrackingInfoAdapter reads the object again to fill onPinotGamesSdkPageTrackingInfo.
 * toJson writes the two scalars and, when that part is present, lets GameEntityTrackingInfoAdapter
 * add its fields to the same object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PinotTrackingInfoAdapter : Adapter<TrackingInfo2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingInfo2 {
    var _typename: String? = null
    var _requestId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _requestId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The type check below needs __typename, so its absence throws IllegalStateException with this
    // message; afterwards _typename is smart-cast to String.
    checkNotNull(_typename) { "__typename was not found" }
    val onPinotGamesSdkPageTrackingInfo: GameEntityTrackingInfo?
    // Re-read the same object for the inline fragment
    reader.rewind()
    // For example, __typename "PinotGamesSdkPageTrackingInfo" gives true, so the nested adapter
    // reads the rewound object; any other typename gives null.
    onPinotGamesSdkPageTrackingInfo = possibleTypes("PinotGamesSdkPageTrackingInfo").evaluate(customScalarAdapters.variables(), _typename).let {
      if (it) {
        GameEntityTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
    }
    // requestId is checked only after the second pass, and a missing one makes the !! throw
    // NullPointerException.
    return TrackingInfo2(_typename, _requestId!!, onPinotGamesSdkPageTrackingInfo)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackingInfo2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("requestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    // No key name is written before this call, so the nested fields are added directly to the
    // current object, alongside __typename and requestId.
    value.onPinotGamesSdkPageTrackingInfo?.let { GameEntityTrackingInfoAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
