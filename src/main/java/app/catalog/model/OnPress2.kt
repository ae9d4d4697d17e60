/*
 * Value holder pairing a required __typename with an action, with equality, hashing and text over
 * both.
 */
package app.catalog.model

public class OnPress2(
    public val __typename: String,
    public val anyAction: AnyAction,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPress2) return false
        if (__typename != other.__typename) return false
        if (anyAction != other.anyAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // Combines the two field hashes with the multiplier 31, so objects that are equal by both
        // fields hash alike.
        result = 31 * result + anyAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnPress(__typename=$__typename, anyAction=$anyAction)"
    }
}
