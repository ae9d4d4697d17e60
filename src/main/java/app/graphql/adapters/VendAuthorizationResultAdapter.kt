/*
 * Decodes an AuthorizationCodeValue whose shape depends on __typename: a success type parsed by
 * AuthorizationSuccessAdapter or an error type parsed by DescriptionWrapperAdapter2. fromJson
 * reads __typename and then rewinds before each fragment check, so each candidate adapter starts
 * at the beginning of the object. writeValue emits __typename followed by the fields of whichever
 * fragment is present, flattened into the same object.
 */
package app.graphql.adapters

import app.graphql.model.AuthorizationCodeValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object VendAuthorizationResultAdapter : Adapter<AuthorizationCodeValue> {
    private val FIELD_NAMES =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorizationCodeValue {
        var __typename: String? = null


        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename fails with an IllegalStateException before either fragment is
        // tried.
        check(__typename != null) {
            "__typename was not found"
        }
        // Each fragment adapter reads the object again from the start
        reader.rewind()
        val onSuccess =
            if (possibleTypes("NGPVendPlayerAuthorizationCodeSuccess").evaluate(
                    customScalarAdapters.variables(),
                    __typename
                )
            ) AuthorizationSuccessAdapter.fromJson(reader, customScalarAdapters) else null
        // This second rewind is needed because the success adapter, when it ran, consumed the
        // object; without it the error check would start reading from the end.
        reader.rewind()
        val onError =
            if (possibleTypes("NGPVendPlayerAuthorizationCodeError").evaluate(
                    customScalarAdapters.variables(),
                    __typename
                )
            ) DescriptionWrapperAdapter2.fromJson(reader, customScalarAdapters) else null

        // Each check names a single, distinct type, so at most one fragment is set. For example,
        // "NGPVendPlayerAuthorizationCodeError" gives a null onSuccess and a filled onError, while
        // an unknown typename leaves both null.
        return AuthorizationCodeValue(
            __typename,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorizationCodeValue) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorizationCodeValue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // When both fragments are null, as for an unknown typename, only __typename is written.
        if (value.onSuccess != null) {
            AuthorizationSuccessAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onSuccess
            )
        }
        if (value.onError != null) {
            DescriptionWrapperAdapter2.toJson(
                writer,
                customScalarAdapters,
                value.onError
            )
        }
    }
}
