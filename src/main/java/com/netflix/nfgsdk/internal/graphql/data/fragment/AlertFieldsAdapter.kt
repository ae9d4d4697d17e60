/*
 * Converts the alert fragment between JSON and AlertFields using Apollo's reader and writer.
 * fromJson walks the object's field names and passes each known one to a nested adapter:
 * TextAdapter for title and message, and ButtonAdapter for button, whose label goes back through
 * TextAdapter. toJson writes the four fields in a fixed order. Each object field is wrapped in
 * obj().nullable(), so a JSON null becomes a null property.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Reads the AlertFields fragment's fields from the alert object it is spread in. */
object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * Order matters here: selectName returns a name's index in this list, and the branches in
     * fromJson match on those numbers.
     */
    private val RESPONSE_NAMES = listOf("title", "message", "errorCode", "button")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
        var title: AlertFields.Text? = null
        var message: AlertFields.Text? = null
        var errorCode: String? = null
        var button: AlertFields.Button? = null
        // The loop stops when selectName returns anything other than 0 to 3, such as at the end of
        // the object. A field the server leaves out keeps its null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = TextAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> message = TextAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> button = ButtonAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AlertFields(title, message, errorCode, button)
    }

    /**
     * Only names and values are written here, with no beginObject, so the caller must already have
     * opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
        writer.name("title")
        TextAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name("message")
        TextAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.message)
        writer.name("errorCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
        writer.name("button")
        ButtonAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.button)
    }

    /**
     * TextAdapter reads and writes only the inner "text" field; the obj() wrapper at each use
     * supplies the object's braces.
     */
    private object TextAdapter : Adapter<AlertFields.Text> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Text {
            var text: String? = null
            // This is the same loop with a single name: it reads until selectName stops returning
            // 0, so a missing text stays null.
            while (reader.selectName(listOf("text")) == 0) text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            return AlertFields.Text(text)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Text) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    private object ButtonAdapter : Adapter<AlertFields.Button> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Button {
            var label: AlertFields.Text? = null
            // The label reuses TextAdapter, so a button label is read exactly like a title or
            // message.
            while (reader.selectName(listOf("label")) == 0) label = TextAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            return AlertFields.Button(label)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Button) {
            writer.name("label")
            TextAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
        }
    }
}
