/*
 * Holds adapters for input objects, which can be written but not read. NoFieldInputAdapter makes
 * every read throw and by default writes nothing. Its subclasses override toJson to emit only the
 * fields whose Optional is Present. Several objects are aliases that forward every call to another
 * adapter through Kotlin's by. StringFormAdapter writes toString and reads back the raw string.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.BaseInput
import app.graphql.types.CapabilitiesInput
import app.graphql.types.CapabilitiesSectionsInput
import app.graphql.types.FriendshipAlreadyExistsErrorAdapter
import app.graphql.types.PinotCapabilitiesByEntityTreatmentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter of an input object whose fields no caller sets: reading fails, writing writes no field. */
abstract class NoFieldInputAdapter<T : Any> : Adapter<T> {
    /**
     * Reading throws the error built by AdapterErrors.createError, so an input type met in a
     * response fails at once instead of yielding a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    /**
     * The empty body means that a subclass which does not override toJson emits no fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {}
}

/** A carousel section's base: its capabilities by section treatment. */
object CarouselBaseAdapter : Adapter<CapabilitiesInput> by CapabilitiesInputAdapter
/** The home page's base: its capabilities as a page's. */
object HomePageBaseAdapter : Adapter<CapabilitiesInput> by CapabilitiesAdapter2
/** The menu page's capabilities: its base. */
object PageCapabilityAdapter : Adapter<BaseInput> by BaseAdapter

/** A section treatment's entity capabilities and page size. */
object CapabilitiesBaseAdapter : NoFieldInputAdapter<FriendshipAlreadyExistsErrorAdapter>() {
    /**
     * An Absent field is left out entirely, while Present(null) still writes the name, with a JSON
     * null value through nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipAlreadyExistsErrorAdapter) {
        if (value.entityTreatment is Optional.Present) {
            writer.name("entityTreatment")
            // present() unwraps the Optional.Present, nullable() allows null inside it, and obj()
            // puts EntityTreatmentCapabilitiesAdapter's fields inside braces.
            EntityTreatmentCapabilitiesAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.entityTreatment)
        }
        if (value.pageSize is Optional.Present) {
            writer.name("pageSize")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
        }
    }
}
/**
 * BaseEntityAdapter forwards every call to CapabilitiesBaseAdapter, so its reads throw as well.
 */
object BaseEntityAdapter : Adapter<FriendshipAlreadyExistsErrorAdapter> by CapabilitiesBaseAdapter

/** The entity kinds a treatment handles, their capabilities and their actions. */
object EntityTreatmentCapabilitiesAdapter : NoFieldInputAdapter<PinotCapabilitiesByEntityTreatmentInput>() {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesByEntityTreatmentInput) {
        if (value.entityKinds is Optional.Present) {
            writer.name("entityKinds")
            // entityKinds is written without a nullable() wrapper, unlike capabilities and action.
            BaseWrappedAdapter.obj().present().toJson(writer, customScalarAdapters, value.entityKinds as Optional.Present<Any?>)
        }
        if (value.capabilities is Optional.Present) {
            writer.name("capabilities")
            BaseUnionAdapterB.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilities)
        }
        if (value.action is Optional.Present) {
            writer.name("action")
            CapabilitiesAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.action)
        }
    }
}

/** A page's capabilities by section: the carousel and the home page's features and effects sections. */
object CapabilitiesBySectionAdapter : NoFieldInputAdapter<CapabilitiesSectionsInput>() {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesSectionsInput) {
        // Any mix of the three fields may be Present. Only those are written, always in the order
        // sections, pageFeatures, pageEffects.
        if (value.sections is Optional.Present) {
            writer.name("sections")
            BaseConfigAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sections)
        }
        if (value.pageFeatures is Optional.Present) {
            writer.name("pageFeatures")
            // pageFeatures and pageEffects share CapabilitiesBaseWrappedAdapter and are written
            // without nullable().
            CapabilitiesBaseWrappedAdapter.obj().present().toJson(writer, customScalarAdapters, value.pageFeatures as Optional.Present<Any?>)
        }
        if (value.pageEffects is Optional.Present) {
            writer.name("pageEffects")
            CapabilitiesBaseWrappedAdapter.obj().present().toJson(writer, customScalarAdapters, value.pageEffects as Optional.Present<Any?>)
        }
    }
}
/**
 * With no toJson override, this adapter writes nothing and throws on read.
 */
object InputOnlyAdapterGames : NoFieldInputAdapter<Any>()

/** A string scalar or enum of an input field, written and read as its string form. */
abstract class StringFormAdapter : Adapter<Any> {
    /**
     * Reads return the raw String, so writing an enum constant and reading it back yields a
     * String, not the constant.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any = reader.nextString()!!
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The written text comes from toString, which for an enum is the constant name unless the
        // enum overrides it.
        writer.value(value.toString())
    }
}

object StringScalarWrapperAdapterBp : StringFormAdapter()
object UrlKey : StringFormAdapter()
