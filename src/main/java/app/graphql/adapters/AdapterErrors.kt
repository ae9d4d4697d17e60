/*
 * Builds the IllegalStateException used by adapters that cannot read, after confirming that a
 * reader and a custom scalar adapters set were passed. The five named functions below all route
 * through createError with the same checks. They differ only in how the parameter names reach it,
 * and unsupportedAdapterError fixes them as reader and customScalarAdapters.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.jvm.internal.Intrinsics

/** The error an input-only adapter throws when asked to read: both arguments are checked first, under their names. */
object AdapterErrors {
    /**
     * Returns the error rather than throwing it, leaving the throw to the caller. A null reader or
     * adapters set makes the check itself throw NullPointerException carrying the given name, so
     * the message is then never used.
     */
    fun createError(reader: JsonReader?, readerParamName: String, customScalarAdapters: CustomScalarAdapters?, customScalarAdaptersParamName: String, errMessage: String): Throwable {
        Intrinsics.checkNotNullParameter(reader, readerParamName)
        Intrinsics.checkNotNullParameter(customScalarAdapters, customScalarAdaptersParamName)
        return IllegalStateException(errMessage)
    }

    /**
     * Each of these four only forwards its arguments unchanged, and the different names mark the
     * call site without changing behaviour.
     */
    fun adapterError(reader: JsonReader?, readerName: String, adapters: CustomScalarAdapters?, adaptersName: String, message: String) = createError(reader, readerName, adapters, adaptersName, message)
    fun inputTypeError(reader: JsonReader?, readerName: String, adapters: CustomScalarAdapters?, adaptersName: String, message: String) = createError(reader, readerName, adapters, adaptersName, message)
    fun unsupported(reader: JsonReader?, readerName: String, adapters: CustomScalarAdapters?, adaptersName: String, message: String) = createError(reader, readerName, adapters, adaptersName, message)
    fun unsupportedInput(reader: JsonReader?, readerName: String, adapters: CustomScalarAdapters?, adaptersName: String, message: String) = createError(reader, readerName, adapters, adaptersName, message)
    /**
     * For example, unsupportedAdapterError(null, adapters, "x") fails on the name reader before
     * any IllegalStateException is built.
     */
    fun unsupportedAdapterError(reader: JsonReader?, customScalarAdapters: CustomScalarAdapters?, detail: String) = createError(reader, "reader", customScalarAdapters, "customScalarAdapters", detail)
}

/** Reads a string that must not be null, after checking both arguments under their names. */
fun JsonReader.readNonNullString(readerName: String, customScalarAdapters: CustomScalarAdapters?, adaptersName: String): String =
    NonNullStringReader.readNonNullString(this, readerName, customScalarAdapters, adaptersName)
