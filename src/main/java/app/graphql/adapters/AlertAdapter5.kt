/*
 * Reads an object's __typename first, then rewinds and passes the whole object to
 * AlertFieldsAdapter, pairing the two results in an Alert2. Writing emits __typename followed by
 * whatever AlertFieldsAdapter writes into the same object. The reader must support rewind, because
 * the object is read twice.
 */
package app.graphql.adapters

import app.graphql.model.Alert2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object AlertAdapter5 : Adapter<Alert2> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Alert2 {
		var _typename: String? = null
		// The loop runs while the selected key is __typename, and any other index ends it.
		while(reader.selectName(RESPONSE_NAMES) == 0) {
			_typename = StringAdapter.fromJson(reader, customScalarAdapters)
		}
		// With no __typename key, checkNotNull throws IllegalStateException with this message.
		val __typename = checkNotNull(_typename) { "__typename was not found" }
		// Read the object again for the fragment fields
		reader.rewind()
		// AlertFieldsAdapter starts again from the object's first key, so it sees the same keys
		// the __typename loop went through.
		val fields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
		return Alert2(
			typename = __typename,
			fields = fields
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Alert2) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// The fragment's pairs go into the same object right after __typename, with no key or
		// nesting of their own.
		AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Alert2) {
		writeValue(writer, customScalarAdapters, value)
	}

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
