package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only the "video" name is recognised, so any other result from selectName ends the loop.
 */
object VideoWrapperAdapter : Adapter<PromoVideo> {
  private val RESPONSE_NAMES: List<String> =
      listOf("video")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoVideo {
    var video: Video2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> video = Adapters.b(Adapters.d(VideoAdapter, false,
            1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // video stays null when the name never appears, because no presence check is made here.
    return PromoVideo(
      video = video
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromoVideo,
  ) {
    writer.w4("video")
    Adapters.b(Adapters.d(VideoAdapter, false,
        1, null)).toJson(writer, customScalarAdapters, value.video)
  }
}
