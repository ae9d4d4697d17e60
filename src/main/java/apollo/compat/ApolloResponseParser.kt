/*
 * Turns a GraphQL response JSON object into an ApolloResponse by reading it token by token.
 * parseResponse handles the top-level keys: it gives "data" to the operation's generated adapter
 * and sends "errors" through parseErrors. parseErrors calls parseError on each array element,
 * which in turn uses parseErrorLocations and parsePath. parseErrorPayload runs the same parseError
 * over an in-memory map. Each helper expects the reader to sit on the start of its value and
 * consumes that value up to its closing token, so the caller's next nextName or hasNext lines up.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package apollo.compat

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.nullable
import java.util.UUID

object ApolloResponseParser {

    /**
     * A missing or null "message" becomes "". An "extensions" value that is not an object is still
     * consumed but kept as null. For example, {"message":"x","code":1} yields message "x" and
     * otherProperties {code=1}.
     */
    private fun parseError(reader: JsonReader): Error {
        reader.beginObject()
        var errorMessage = ""
        var errorLocations: List<Error.Location>? = null
        var errorPath: List<Any>? = null
        var errorExtensions: Map<String, Any?>? = null
        var otherProperties: MutableMap<String, Any?>? = null

        while (reader.hasNext()) {
            when (val name = reader.nextName()) {
                "message" -> errorMessage = reader.nextString() ?: ""
                "locations" -> errorLocations = parseErrorLocations(reader)
                "path" -> errorPath = parsePath(reader)
                "extensions" -> errorExtensions = @Suppress("UNCHECKED_CAST") (reader.readAny() as? Map<String, Any?>)
                else -> {
                    // The map is created only when the first non-standard key appears, so an error
                    // with only standard keys passes null here.
                    if (otherProperties === null) otherProperties = mutableMapOf()
                    otherProperties[name] = reader.readAny()
                }
            }
        }
        reader.endObject()

        return Error(errorMessage, errorLocations, errorPath, errorExtensions, otherProperties)
    }

    /**
     * A missing "line" or "column" stays -1. Unknown keys are skipped so that the reader stays
     * aligned with the next key.
     */
    private fun parseErrorLocation(reader: JsonReader): Error.Location {
        reader.beginObject()
        var line = -1
        var column = -1
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "line" -> line = reader.nextInt()
                "column" -> column = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Error.Location(line, column)
    }

    private fun parseErrorLocations(reader: JsonReader): List<Error.Location>? {
        // A JSON null is consumed and returned as null, not as an empty list, unlike the errors
        // array.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val result = mutableListOf<Error.Location>()
        reader.beginArray()
        while (reader.hasNext()) {
            result.add(parseErrorLocation(reader))
        }
        reader.endArray()
        return result
    }

    private fun parseErrors(reader: JsonReader): List<Error> {
        // A JSON null "errors" becomes an empty list, while an absent "errors" key leaves
        // parseResponse's errors null.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
            return emptyList()
        }

        val result = mutableListOf<Error>()
        reader.beginArray()
        while (reader.hasNext()) {
            result.add(parseError(reader))
        }
        reader.endArray()
        return result
    }

    private fun parsePath(reader: JsonReader): List<Any>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val result = mutableListOf<Any>()
        reader.beginArray()
        while (reader.hasNext()) {
            when (reader.peek()) {
                // Both numeric token kinds are stored as Int, so ["user", 0, "name"] gives a list
                // holding the String "user", the Int 0 and the String "name".
                JsonReader.Token.NUMBER -> result.add(reader.nextInt())
                JsonReader.Token.LONG -> result.add(reader.nextInt())
                else -> result.add(reader.nextString()!!)
            }
        }
        reader.endArray()
        return result
    }

    fun <D : Operation.Data> parseResponse(
        jsonReader: JsonReader,
        operation: Operation<D>,
        customScalarAdapters: CustomScalarAdapters,
    ): ApolloResponse<D> {
        // use closes the reader whether parsing returns or throws.
        return jsonReader.use {
            var data: D? = null
            var errors: List<Error>? = null
            var extensions: Map<String, Any?>? = null
            it.beginObject()
            while (it.hasNext()) {
                // Keys may come in any order, and unknown top-level keys are skipped. A later
                // duplicate key overwrites the earlier value.
                when (val name = it.nextName()) {
                    "data" -> data = operation.adapter().nullable().fromJson(it, customScalarAdapters)
                    "errors" -> errors = parseErrors(it)
                    "extensions" -> extensions = @Suppress("UNCHECKED_CAST") (it.readAny() as? Map<String, Any?>)
                    else -> it.skipValue()
                }
            }
            it.endObject()

            val response = ApolloResponse.Builder(
                operation = operation,
                requestUuid = UUID.randomUUID(),
                data = data,
            ).errors(errors).extensions(extensions).build()
            return response
        }
    }

    fun parseErrorPayload(payload: Map<String, Any?>): Error {
        // Uses the same rules as the streamed errors: the defaults for message and extensions, and
        // the collection of unknown keys.
        return parseError(MapJsonReader(payload))
    }
}
