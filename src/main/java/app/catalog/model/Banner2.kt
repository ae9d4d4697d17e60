/*
 * Value holder for an optional artwork, with equality, hashing and text all derived from that
 * single field.
 */
package app.catalog.model

public class Banner2(
    public val artwork: Artwork?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner2) return false
        if (artwork != other.artwork) return false
        return true
    }

    override fun hashCode(): Int {
        // A null artwork hashes to 0 through Kotlin's nullable hashCode extension, so such banners
        // still hash and compare equal.
        return artwork.hashCode()
    }

    override fun toString(): String {
        return "Banner(artwork=$artwork)"
    }
}
