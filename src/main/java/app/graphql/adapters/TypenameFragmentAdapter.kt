/*
 * Reads and writes TypenameFragmentData, whose `__typename` sits beside the fields that
 * FragmentAdapter2 handles in the same JSON object. Reading takes two passes: a scan for
 * `__typename`, a rewind, and then FragmentAdapter2 reading from the start. Writing puts
 * `__typename` first and lets FragmentAdapter2 add its fields to the same open object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.TypenameFragmentData

/**
 * Reads and writes [TypenameFragmentData] as JSON; the fragment is read again
 * from the start of the object after `__typename`.
 */
object TypenameFragmentAdapter : Adapter<TypenameFragmentData> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragmentData {
        var __typename: String? = null
        
        // The first pass stores only `__typename`; every other field of the object is read in the
        // second pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Failing here means FragmentAdapter2 is never called for an object that lacks a type
        // name.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        // Rewinding lets FragmentAdapter2 see fields that came before `__typename` as well as
        // those after it.
        reader.rewind()
        val fragment = FragmentAdapter2.fromJson(reader, customScalarAdapters)
        return TypenameFragmentData(
            __typename = __typename,
            fragment = fragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameFragmentData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FragmentAdapter2.toJson(writer, customScalarAdapters, value.fragment)
    }
}
