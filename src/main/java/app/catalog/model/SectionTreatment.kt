/*
 * Holds a required __typename and an optional header fragment, comparing, hashing and printing by
 * both.
 */
package app.catalog.model

public class SectionTreatment(
    public val __typename: String,
    public val pinotMultiHeadlineSectionTreatmentFragment: SectionHeader?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionTreatment) return false
        if (__typename != other.__typename) return false
        if (pinotMultiHeadlineSectionTreatmentFragment != other.pinotMultiHeadlineSectionTreatmentFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // A null fragment contributes 0 through Kotlin's nullable hashCode, so the result is then
        // 31 times the __typename hash.
        result = 31 * result + pinotMultiHeadlineSectionTreatmentFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionTreatment(__typename=$__typename, pinotMultiHeadlineSectionTreatmentFragment=$pinotMultiHeadlineSectionTreatmentFragment)"
    }
}
