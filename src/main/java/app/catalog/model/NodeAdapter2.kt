/*
 * Parses an object into Icon by first reading __typename, then rewinding and handing the whole
 * object to ImageAdapter for its image fragment. Unlike GameAdapter there is no type test, so the
 * fragment is read for every type.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NodeAdapter2 : Adapter<Icon> {

    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon {
        var __typename: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The Icon cannot be built without __typename, so parsing fails here.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        
        // The fragment is read from the start of the same object again
        reader.rewind()
        // This step relies on the reader being able to return to the object's start, as a buffered
        // reader from obj(true) can.
        val basicImage = ImageAdapter.fromJson(reader, customScalarAdapters)
        
        return Icon(
            __typename = __typename, 
            basicImage = basicImage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Icon) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The image fields follow __typename inside the same object, with no key of their own.
        ImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
}
