/*
 * Wraps an Apollo JsonWriter so that uploads can be pulled out while a request is serialized. Each
 * explicit override calls the delegate and then returns this wrapper rather than the delegate's
 * result. A chain such as beginObject().name(...).value(upload) therefore stays on the recorder,
 * and the upload is still captured.
 */
package app.json

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

// Passes everything through to the wrapped writer, but records uploads by path and writes null in their place.
class RecordingJsonWriter(private val wrappedWriter: JsonWriter) : JsonWriter by wrappedWriter {

    /**
     * Keyed by path, so a second upload at the same path replaces the first. The map is never
     * cleared, so one instance gathers every upload it is given.
     */
    val values = mutableMapOf<String, Upload>()

    override fun value(value: Upload): RecordingJsonWriter {
        // path is read before nullValue() runs, so the key is the location of the upload itself.
        values[path] = value
        // Goes through the override below, which writes null to the wrapped writer and returns
        // this.
        return nullValue()
    }

    override fun beginObject(): RecordingJsonWriter {
        wrappedWriter.beginObject()
        return this
    }

    override fun nullValue(): RecordingJsonWriter {
        wrappedWriter.nullValue()
        return this
    }

    override fun endObject(): RecordingJsonWriter {
        wrappedWriter.endObject()
        return this
    }

    override fun beginArray(): RecordingJsonWriter {
        wrappedWriter.beginArray()
        return this
    }

    override fun endArray(): RecordingJsonWriter {
        wrappedWriter.endArray()
        return this
    }

    override fun name(name: String): RecordingJsonWriter {
        wrappedWriter.name(name)
        return this
    }

    override fun value(value: Long): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Int): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Boolean): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Double): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: String): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: JsonNumber): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }
}
