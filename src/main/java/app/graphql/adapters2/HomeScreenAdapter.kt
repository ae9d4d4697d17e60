package app.graphql.adapters2

import app.graphql.types.CapabilitiesBySectionTreatmentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.graphql.adapters.AdapterErrors

/**
 * Serializes CapabilitiesBySectionTreatmentInput only. It is an input type, so reading it from a
 * response is rejected outright rather than attempted.
 */
object HomeScreenAdapter : Adapter<CapabilitiesBySectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesBySectionTreatmentInput {
        // Always throws, so a response field wired to this adapter fails at parse time with this
        // message.
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    /**
     * Each field is emitted only when its Optional is Present. An Absent field writes nothing at
     * all, neither name nor value. Fields go out in the fixed order of the checks below. w4 is
     * given the field name before that value's adapter runs, so keep each pair together and in
     * this order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesBySectionTreatmentInput) {
        if (value.pinotBanner is Optional.Present) {
            writer.w4("pinotBanner")
            // Every field follows the same shape: the name first, then the value through a wrapper
            // chain ending in that field's own adapter. A new field needs both halves.
            Adapters.e(Adapters.b(Adapters.d(LimitInputAdapter))).toJson(writer, customScalarAdapters, value.pinotBanner)
        }
        if (value.pinotBillboard is Optional.Present) {
            writer.w4("pinotBillboard")
            Adapters.e(Adapters.b(Adapters.d(HiddenEntitiesAdapter))).toJson(writer, customScalarAdapters, value.pinotBillboard)
        }
        if (value.pinotCharacter is Optional.Present) {
            writer.w4("pinotCharacter")
            Adapters.e(Adapters.b(Adapters.d(PageInputAdapter))).toJson(writer, customScalarAdapters, value.pinotCharacter)
        }
        if (value.pinotCreatorHome is Optional.Present) {
            writer.w4("pinotCreatorHome")
            Adapters.e(Adapters.b(Adapters.d(OutputUnsupportedAdapterD))).toJson(writer, customScalarAdapters, value.pinotCreatorHome)
        }
        if (value.irmaCreatorHome is Optional.Present) {
            writer.w4("irmaCreatorHome")
            Adapters.e(Adapters.b(Adapters.d(ThrowingInputAdapterD))).toJson(writer, customScalarAdapters, value.irmaCreatorHome)
        }
        // KidsFavoritesStubAdapter.toJson never returns normally. A Present pinotKidsFavorites
        // therefore makes this whole serialization throw, after its field name has already been
        // passed to w4.
        if (value.pinotKidsFavorites is Optional.Present) {
            writer.w4("pinotKidsFavorites")
            Adapters.e(Adapters.b(Adapters.d(KidsFavoritesStubAdapter))).toJson(writer, customScalarAdapters, value.pinotKidsFavorites)
        }
        if (value.pinotMultiColumnWithChevron is Optional.Present) {
            writer.w4("pinotMultiColumnWithChevron")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapter))).toJson(writer, customScalarAdapters, value.pinotMultiColumnWithChevron)
        }
        if (value.pinotReminderHoverSoon is Optional.Present) {
            writer.w4("pinotReminderHoverSoon")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapter2))).toJson(writer, customScalarAdapters, value.pinotReminderHoverSoon)
        }
        if (value.pinotStandard is Optional.Present) {
            writer.w4("pinotStandard")
            Adapters.e(Adapters.b(Adapters.d(BaseUnionAdapter))).toJson(writer, customScalarAdapters, value.pinotStandard)
        }
        if (value.pinotSuggestions is Optional.Present) {
            writer.w4("pinotSuggestions")
            Adapters.e(Adapters.b(Adapters.d(RangeInputAdapter))).toJson(writer, customScalarAdapters, value.pinotSuggestions)
        }
        if (value.pinotTallPanel is Optional.Present) {
            writer.w4("pinotTallPanel")
            Adapters.e(Adapters.b(Adapters.d(ThrowingInputAdapter))).toJson(writer, customScalarAdapters, value.pinotTallPanel)
        }
        if (value.pinotTextButtonWithChevron is Optional.Present) {
            writer.w4("pinotTextButtonWithChevron")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapter8))).toJson(writer, customScalarAdapters, value.pinotTextButtonWithChevron)
        }
        if (value.pinotTrailers is Optional.Present) {
            writer.w4("pinotTrailers")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapterSix))).toJson(writer, customScalarAdapters, value.pinotTrailers)
        }
        if (value.pinotMultiHeadline is Optional.Present) {
            writer.w4("pinotMultiHeadline")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter2))).toJson(writer, customScalarAdapters, value.pinotMultiHeadline)
        }
        if (value.pinotEmpty is Optional.Present) {
            writer.w4("pinotEmpty")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapterSix2))).toJson(writer, customScalarAdapters, value.pinotEmpty)
        }
        if (value.pinotContinueWatching is Optional.Present) {
            writer.w4("pinotContinueWatching")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapter4))).toJson(writer, customScalarAdapters, value.pinotContinueWatching)
        }
        if (value.pinotEclipseLarge is Optional.Present) {
            writer.w4("pinotEclipseLarge")
            Adapters.e(Adapters.b(Adapters.d(OutputUnsupportedAdapterB))).toJson(writer, customScalarAdapters, value.pinotEclipseLarge)
        }
        if (value.pinotEclipseMedium is Optional.Present) {
            writer.w4("pinotEclipseMedium")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapterFive))).toJson(writer, customScalarAdapters, value.pinotEclipseMedium)
        }
        if (value.pinotEclipseMediumGames is Optional.Present) {
            writer.w4("pinotEclipseMediumGames")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapterGames))).toJson(writer, customScalarAdapters, value.pinotEclipseMediumGames)
        }
        if (value.pinotEclipseSmall is Optional.Present) {
            writer.w4("pinotEclipseSmall")
            Adapters.e(Adapters.b(Adapters.d(TagInputAdapter))).toJson(writer, customScalarAdapters, value.pinotEclipseSmall)
        }
        if (value.pinotEclipseExtraSmall is Optional.Present) {
            writer.w4("pinotEclipseExtraSmall")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapter1))).toJson(writer, customScalarAdapters, value.pinotEclipseExtraSmall)
        }
        if (value.pinotSmall is Optional.Present) {
            writer.w4("pinotSmall")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapterB))).toJson(writer, customScalarAdapters, value.pinotSmall)
        }
        if (value.pinotExtraSmall is Optional.Present) {
            writer.w4("pinotExtraSmall")
            Adapters.e(Adapters.b(Adapters.d(ConfigInputAdapter))).toJson(writer, customScalarAdapters, value.pinotExtraSmall)
        }
        if (value.pinotVerticallyOrderedMultiRow is Optional.Present) {
            writer.w4("pinotVerticallyOrderedMultiRow")
            Adapters.e(Adapters.b(Adapters.d(InputOnlyAdapter6))).toJson(writer, customScalarAdapters, value.pinotVerticallyOrderedMultiRow)
        }
        if (value.pinotAccessibilityEmpty is Optional.Present) {
            writer.w4("pinotAccessibilityEmpty")
            Adapters.e(Adapters.b(Adapters.d(ThrowingInputAdapterE))).toJson(writer, customScalarAdapters, value.pinotAccessibilityEmpty)
        }
    }
}
