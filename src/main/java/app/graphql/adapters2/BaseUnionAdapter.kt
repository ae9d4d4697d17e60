/*
 * Serialises the BaseUnion input object for Apollo. fromJson always throws, because the type is
 * used only as input. When value.value is present, toJson writes a "base" field through
 * BaseEntityAdapter, wrapped as an object, nullable and present adapter.
 */
package app.graphql.adapters2

import app.graphql.types.BaseUnion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

internal object BaseUnionAdapter : Adapter<BaseUnion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseUnion {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseUnion) {
    // An Absent optional writes neither the field name nor a value, while Present(null) writes
    // "base": null through the nullable wrapper.
    when (value.value) {
      is Optional.Present -> {
        writer.name("base")
        BaseEntityAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.value)
      }
      else -> {}
    }
  }
}
