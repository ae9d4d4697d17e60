package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PinotCapabilitiesGamesSdkHomeBasePageInput
import app.graphql.types.PinotSectionBaseInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter of an input object whose fields no caller sets: reading fails, writing writes no field. */
abstract class NoFieldInputAdapter<T : Any> : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {}
}

object CarouselBaseAdapter : NoFieldInputAdapter<PinotSectionBaseInput>()
object HomePageBaseAdapter : NoFieldInputAdapter<PinotCapabilitiesGamesSdkHomeBasePageInput>()
object CapabilitiesBaseAdapter : NoFieldInputAdapter<Any>()
object BaseEntityAdapter : NoFieldInputAdapter<Any>()
object CapabilitiesBySectionAdapter : NoFieldInputAdapter<Any>()
object PageCapabilityAdapter : NoFieldInputAdapter<Any>()
object InputOnlyAdapterGames : NoFieldInputAdapter<Any>()

/** A string scalar or enum of an input field, written and read as its string form. */
abstract class StringFormAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any = reader.nextString()!!
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writer.value(value.toString())
    }
}

object StringScalarWrapperAdapterBp : StringFormAdapter()
object UrlKey : StringFormAdapter()
