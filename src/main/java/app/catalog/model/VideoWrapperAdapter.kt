/*
 * Reads and writes PromoVideo, a wrapper around a single optional video whose object is handled by
 * VideoAdapter.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoWrapperAdapter : Adapter<PromoVideo> {
  private val RESPONSE_NAMES: List<String> =
      listOf("video")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoVideo {
    var video: Video? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() handles the video's object braces, and nullable() turns a JSON null into a null
        // video before it reaches VideoAdapter.
        0 -> video = VideoAdapter.obj(
            ).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing video field also yields a PromoVideo whose video is null, so an empty object is
    // valid input.
    return PromoVideo(
      video = video
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromoVideo,
  ) {
    writer.name("video")
    // The same obj().nullable() chain writes a null video as JSON null, so the output matches what
    // fromJson accepts.
    VideoAdapter.obj(
        ).nullable().toJson(writer, customScalarAdapters, value.video)
  }
}
