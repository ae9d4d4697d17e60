/*
 * Writes a CapabilitiesBySectionTreatmentInput as the fields of a JSON object and refuses to read
 * it. toJson walks the fields in a fixed order, and each field is handled by its own nested
 * adapter. For each field holding Optional.Present, it writes the name and then the value through
 * an obj().nullable().present() chain. A present null becomes JSON null, and a present object
 * becomes a nested object. Absent fields leave no trace in the output.
 */
package app.graphql.adapters2

import app.graphql.types.CapabilitiesBySectionTreatmentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.graphql.adapters.AdapterErrors

/**
 * Stateless singleton: the only state it touches is the writer the caller passes in.
 */
object HomeScreenAdapter : Adapter<CapabilitiesBySectionTreatmentInput> {
    /**
     * Throws on every call, so no value of this type can be read through this adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesBySectionTreatmentInput {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    /**
     * Writes only name/value pairs and no enclosing braces, so it must be called while the writer
     * is inside an open object. The checks below append to the shared writer in order, and that
     * order fixes the key order of the resulting JSON.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesBySectionTreatmentInput) {
        // Every block has the same shape: first the name, then exactly one value from the adapter
        // call. Dropping either half would leave the writer with a dangling name or a value
        // without a name.
        if (value.pinotBanner is Optional.Present) {
            writer.name("pinotBanner")
            // Example: if pinotBanner holds a present null and every other field is absent, the
            // whole call writes just "pinotBanner": null. If every field is absent, it writes
            // nothing at all.
            LimitInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotBanner.presentOf())
        }
        if (value.pinotBillboard is Optional.Present) {
            writer.name("pinotBillboard")
            HiddenEntitiesAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotBillboard.presentOf())
        }
        if (value.pinotCharacter is Optional.Present) {
            writer.name("pinotCharacter")
            PageInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCharacter.presentOf())
        }
        if (value.pinotCreatorHome is Optional.Present) {
            writer.name("pinotCreatorHome")
            OutputUnsupportedAdapterD.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCreatorHome.presentOf())
        }
        // The one field without the pinot prefix is written here, between pinotCreatorHome and
        // pinotKidsFavorites, and that is its place in the output.
        if (value.irmaCreatorHome is Optional.Present) {
            writer.name("irmaCreatorHome")
            ThrowingInputAdapterD.obj().nullable().present().toJson(writer, customScalarAdapters, value.irmaCreatorHome.presentOf())
        }
        if (value.pinotKidsFavorites is Optional.Present) {
            writer.name("pinotKidsFavorites")
            // KidsFavoritesStubAdapter.toJson throws in every case, so this branch completes only
            // when the present value is null. In that case nullable() writes JSON null without
            // opening an object or reaching the nested adapter.
            KidsFavoritesStubAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotKidsFavorites.presentOf())
        }
        if (value.pinotMultiColumnWithChevron is Optional.Present) {
            writer.name("pinotMultiColumnWithChevron")
            InputOnlyAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotMultiColumnWithChevron.presentOf())
        }
        if (value.pinotReminderHoverSoon is Optional.Present) {
            writer.name("pinotReminderHoverSoon")
            InputOnlyAdapter2.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotReminderHoverSoon.presentOf())
        }
        if (value.pinotStandard is Optional.Present) {
            writer.name("pinotStandard")
            // obj() opens and closes the inner object around the nested adapter, so whatever that
            // adapter writes lands inside its own braces.
            BaseUnionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotStandard.presentOf())
        }
        if (value.pinotSuggestions is Optional.Present) {
            writer.name("pinotSuggestions")
            RangeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotSuggestions.presentOf())
        }
        if (value.pinotTallPanel is Optional.Present) {
            writer.name("pinotTallPanel")
            ThrowingInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTallPanel.presentOf())
        }
        if (value.pinotTextButtonWithChevron is Optional.Present) {
            writer.name("pinotTextButtonWithChevron")
            InputOnlyAdapter8.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTextButtonWithChevron.presentOf())
        }
        if (value.pinotTrailers is Optional.Present) {
            writer.name("pinotTrailers")
            InputOnlyAdapterSix.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTrailers.presentOf())
        }
        if (value.pinotMultiHeadline is Optional.Present) {
            writer.name("pinotMultiHeadline")
            BaseInputAdapter2.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotMultiHeadline.presentOf())
        }
        if (value.pinotEmpty is Optional.Present) {
            writer.name("pinotEmpty")
            InputOnlyAdapterSix2.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEmpty.presentOf())
        }
        if (value.pinotContinueWatching is Optional.Present) {
            writer.name("pinotContinueWatching")
            InputOnlyAdapter4.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotContinueWatching.presentOf())
        }
        if (value.pinotEclipseLarge is Optional.Present) {
            writer.name("pinotEclipseLarge")
            OutputUnsupportedAdapterB.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseLarge.presentOf())
        }
        if (value.pinotEclipseMedium is Optional.Present) {
            writer.name("pinotEclipseMedium")
            InputOnlyAdapterFive.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseMedium.presentOf())
        }
        if (value.pinotEclipseMediumGames is Optional.Present) {
            writer.name("pinotEclipseMediumGames")
            InputOnlyAdapterGames.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseMediumGames.presentOf())
        }
        if (value.pinotEclipseSmall is Optional.Present) {
            writer.name("pinotEclipseSmall")
            TagInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseSmall.presentOf())
        }
        if (value.pinotEclipseExtraSmall is Optional.Present) {
            writer.name("pinotEclipseExtraSmall")
            InputOnlyAdapter1.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotEclipseExtraSmall.presentOf())
        }
        if (value.pinotSmall is Optional.Present) {
            writer.name("pinotSmall")
            InputOnlyAdapterB.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotSmall.presentOf())
        }
        if (value.pinotExtraSmall is Optional.Present) {
            writer.name("pinotExtraSmall")
            ConfigInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotExtraSmall.presentOf())
        }
        if (value.pinotVerticallyOrderedMultiRow is Optional.Present) {
            writer.name("pinotVerticallyOrderedMultiRow")
            InputOnlyAdapter6.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotVerticallyOrderedMultiRow.presentOf())
        }
        // This is the last field written. Any field of the input that has no block in this method
        // is never written, whatever its value.
        if (value.pinotAccessibilityEmpty is Optional.Present) {
            writer.name("pinotAccessibilityEmpty")
            ThrowingInputAdapterE.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotAccessibilityEmpty.presentOf())
        }
    }
}
