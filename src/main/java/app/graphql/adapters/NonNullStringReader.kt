package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.jvm.internal.Intrinsics

object NonNullStringReader {
    // Checks both arguments under the given parameter names, then reads a string that must not be null.
    @JvmStatic
    fun readNonNullString(
        reader: JsonReader?,
        readerName: String,
        customScalarAdapters: CustomScalarAdapters?,
        adaptersName: String
    ): String {
        Intrinsics.checkNotNullParameter(reader, readerName)
        Intrinsics.checkNotNullParameter(customScalarAdapters, adaptersName)
        // A null from nextString throws NullPointerException; the reader `!!` cannot fire, because
        // the check above already throws.
        return reader!!.nextString()!!
    }
}
