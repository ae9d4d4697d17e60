/*
 * Serializes LogoutFailure as two required string fields, __typename and reason. fromJson reads
 * them in whatever order selectName reports and stops at the first index outside the list.
 * writeValue writes them back without enclosing braces.
 */
package app.graphql.adapters

import app.graphql.model.LogoutFailure
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReasonResultAdapter :Adapter<LogoutFailure> {

    private val FIELD_NAMES = listOf("__typename","reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutFailure {
        var __typename:String? = null
        var reason:String? = null
        while(true){
            when(reader.selectName(FIELD_NAMES)){
                0 -> __typename= StringAdapter.fromJson(reader,customScalarAdapters)
                1 -> reason = StringAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // If either key is missing, the matching !! throws a NullPointerException, so a partial
        // object never yields a LogoutFailure.
        return LogoutFailure(__typename!!,reason!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutFailure) {
        writeValue(writer,customScalarAdapters,value)
    }

    /**
     * Writes __typename and then reason, the same order as FIELD_NAMES.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutFailure) {
        writer.name("__typename")
        StringAdapter.toJson(writer,customScalarAdapters,value.typename)
        writer.name("reason")
        StringAdapter.toJson(writer,customScalarAdapters,value.reason)
    }

}
