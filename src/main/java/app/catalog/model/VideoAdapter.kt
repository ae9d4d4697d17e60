/*
 * Converts a promo video between Apollo's JSON reader and writer and the Video model. fromJson
 * first reads the video's own fields. It then rewinds to the start of the same JSON object so
 * OnViewableAdapter can read runtimeSec from it. toJson writes both sets of fields flat into one
 * object. Neither adapter begins or ends the JSON object itself, so whoever calls toJson must
 * already be inside an open object.
 */
package app.catalog.model

import app.graphql.adapters.UrlAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The promo video (VideoWrapperAdapter): __typename, videoId and artwork, then the Viewable fragment read again
 * from the start of the object. The schema here names no type that is Viewable, so every video is read as one.
 */
object VideoAdapter : Adapter<Video> {
  /**
   * A name's position here is the branch number in fromJson's when, so reordering this list
   * changes which adapter reads which field.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId", "artwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {
    var typename: String? = null
    var videoId: Int? = null
    var artwork: models.Artwork2? = null
    // Loops until selectName returns something other than 0, 1 or 2, which ends the first pass; a
    // field absent from the JSON keeps its null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException with this message before the fragment is
    // read.
    checkNotNull(typename) { "__typename was not found" }
    // The first pass has consumed the object, so rewind returns to its start; without it
    // OnViewableAdapter would find nothing left to read.
    reader.rewind()
    val onViewable = OnViewableAdapter.fromJson(reader, customScalarAdapters)
    // videoId!! throws NullPointerException when the JSON had no videoId, while a missing artwork
    // simply stays null.
    return Video(typename, videoId!!, artwork, onViewable)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Video) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("videoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("artwork")
    UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    // A null onViewable writes no runtimeSec field, which fromJson then reads back as a null
    // runtimeSec.
    value.onViewable?.let { OnViewableAdapter.toJson(writer, customScalarAdapters, it) }
  }
}

/** The Viewable fragment of a video: its runtime in seconds. */
object OnViewableAdapter : Adapter<OnViewable> {
  private val RESPONSE_NAMES: List<String> = listOf("runtimeSec")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnViewable {
    var runtimeSec: Int? = null
    // Stops at the first selectName result that is not 0; runtimeSec stays null when the field is
    // absent and may also be a JSON null.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
    }
    return OnViewable(runtimeSec)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnViewable) {
    writer.name("runtimeSec")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
  }
}
