/*
 * Maps the ngpCheckAccess response field to and from a CheckAccess holding an optional access
 * result. The nested object goes through AccessResultAdapter wrapped in obj(true) and nullable().
 * A JSON null becomes a null result. A present object is buffered before decoding, which lets an
 * adapter that rewinds read it more than once.
 */
package app.graphql.adapters

import app.graphql.model.AccessResult
import app.graphql.models.CheckAccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CheckAccessAdapter : Adapter<CheckAccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccess {
        var accessResult: AccessResult? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val var_accessResult: AccessResult? = AccessResultAdapter.obj(true).nullable(
                    ).fromJson(reader, customScalarAdapters)  as AccessResult?
                    accessResult = var_accessResult
                }

                else -> {
                    // If the field never appears, accessResult stays null, so a missing field and
                    // an explicit null give the same CheckAccess.
                    return CheckAccess(
                        accessResult
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckAccess
    ) {
        
        writer.name("ngpCheckAccess")
        AccessResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.accessResult)
        
    }

    private val RESPONSE_NAMES = listOf<String>("ngpCheckAccess")
}
