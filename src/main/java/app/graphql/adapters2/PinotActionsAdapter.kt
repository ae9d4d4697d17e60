/*
 * Writes a PinotActionsInput as up to seven nested objects, one per action field. Each field is
 * delegated to its own object adapter, and only when that field is Present; reading is
 * unsupported. Keys appear in a fixed order, and the caller must already have opened the enclosing
 * object.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PinotActionsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PinotActionsAdapter : Adapter<PinotActionsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotActionsInput {
        throw AdapterErrors.unsupportedAdapterError(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
            detail = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotActionsInput) {
        // Se pinotPlayback for Present, escrevemos o campo
        if (value.pinotPlayback is Optional.Present) {
            writer.name("pinotPlayback")
            // Every block follows one pattern. It writes the key, then obj() wraps the delegated
            // adapter in its own object, nullable() emits null for Present(null), and present()
            // unwraps the Optional. Swapping the name and toJson calls would leave a value without
            // a key.
            InputOnlyAdapterThirteen.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.pinotPlayback
            )
        }

        // Se pinotAddToList for Present, escrevemos o campo
        if (value.pinotAddToList is Optional.Present) {
            writer.name("pinotAddToList")
            InputOnlyAdapterC.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.pinotAddToList
            )
        }

        // The delegate chosen for each field decides the shape of that nested object, so changing
        // it alters the request body for that key only.
        if (value.pinotTextWithChevron is Optional.Present) {
            writer.name("pinotTextWithChevron")
            ScopeInputAdapter.obj().nullable().present().toJson(
                writer, customScalarAdapters, value.pinotTextWithChevron
            )
        }

        if (value.pinotPrePostPlayCountdown is Optional.Present) {
            writer.name("pinotPrePostPlayCountdown")
            InputOnlyAdapter5.obj().nullable().present().toJson(
                writer, customScalarAdapters, value.pinotPrePostPlayCountdown
            )
        }

        if (value.pinotPrePostPlayCountdownWithProgressBar is Optional.Present) {
            writer.name("pinotPrePostPlayCountdownWithProgressBar")
            OutputUnsupportedAdapterE.obj().nullable().present().toJson(
                writer, customScalarAdapters, value.pinotPrePostPlayCountdownWithProgressBar
            )
        }

        if (value.pinotPrePostPlayDefault is Optional.Present) {
            writer.name("pinotPrePostPlayDefault")
            SortInputAdapter.obj().nullable().present().toJson(
                writer, customScalarAdapters, value.pinotPrePostPlayDefault
            )
        }

        // pinotHawkins is the last key written. A PinotActionsInput with all seven fields Absent
        // produces an empty object.
        if (value.pinotHawkins is Optional.Present) {
            writer.name("pinotHawkins")
            BaseWrapperAdapter.obj().nullable().present().toJson(
                writer, customScalarAdapters, value.pinotHawkins
            )
        }
    }
}
