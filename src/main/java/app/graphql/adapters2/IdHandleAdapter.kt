/*
 * Writes an NgpPlayerInput into the fields of a GraphQL request for Apollo. Reading throws the
 * error built by AdapterErrors.unsupported. Each field is emitted only when its Optional is
 * present.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.NgpPlayerInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

@Suppress("IncorrectFormatting")
object IdHandleAdapter : Adapter<NgpPlayerInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NgpPlayerInput = throw AdapterErrors.unsupported(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpPlayerInput,
    ) {
        // When id is Optional.Absent, no key is written. When it is Optional.Present(null), the
        // nullable string adapter writes "id": null.
        if (value.id is Optional.Present) {
            writer.name("id")
            // present() unwraps the Optional.Present, so the nullable string adapter receives the
            // inner String?.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
        }
        if (value.handle is Optional.Present) {
            writer.name("handle")
            // handle follows the same rule as id. An input with only handle present produces just
            // the "handle" key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.handle)
        }

    }

}
