/*
 * Converts a CarouselData to and from a JSON object with one optional entities field, handing the
 * nested object to EntityResultAdapter through a buffered wrapper.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntitiesAdapter : Adapter<CarouselData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CarouselData {
    var entities: Entities? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so that its adapter can go back over it, and
        // nullable() turns a JSON null into null. A later duplicate entities key overwrites an
        // earlier one.
        0 -> entities = EntityResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CarouselData(
      entities = entities
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CarouselData) {
    writer.name("entities")
    EntityResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.entities)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "entities",
  )
}
