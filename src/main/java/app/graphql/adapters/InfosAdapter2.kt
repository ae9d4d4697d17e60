/*
 * Reads and writes an Infos object whose single infos key holds an optional array of optional Info
 * objects. The adapter is built by wrapping InfoAdapter in layers: obj() for each element object,
 * nullable() for null elements, list() for the array, and nullable() again for a null array.
 */
package app.graphql.adapters

import app.graphql.model.Info
import app.graphql.model.Infos
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InfosAdapter2 : Adapter<Infos> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Infos {
		var _infos: List<Info?>? = null
		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Input {"infos":[{...},null]} yields a two-element list whose second entry is
				// null, while {"infos":null} or a missing key leaves infos null.
				0 -> 	_infos = InfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return Infos(
			infos = _infos
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Infos) {
		writer.name("infos")
		// Uses the same wrapper chain as fromJson, so the output has the nesting that fromJson
		// expects.
		InfoAdapter.obj().nullable().list().nullable()
				.toJson(writer, customScalarAdapters, value.infos)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Infos) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("infos")
}
