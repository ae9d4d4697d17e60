/*
 * A serializable wrapper adding a title and footer to a Catalog. When title or footer is omitted,
 * its default is decoded anew for each instance at construction. Equality and hashing combine the
 * catalog, title and footer, so the nested Catalog and Entry comparisons decide whether two
 * sections match.
 */
package app.model.serial

import kotlinx.serialization.Serializable

/**
 * A [Catalog] with a human-readable title and footer.
 */
@Serializable
class Section(
    val catalog: Catalog,
    val title: String = StringDecoder.decode(""),
    val footer: String = StringDecoder.decode("")
) {

    /**
     * Catalog equality checks name and entries, so this comparison reaches down to each Entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Section) return false

        if (catalog != other.catalog) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (footer != other.footer) {
            return false
        }

        return true
    }

    /**
     * Title and footer are non-null, so their hashes need no null fallback.
     */
    override fun hashCode(): Int {
        var result = catalog.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + footer.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
            .append(StringDecoder.decode(""))
            .append(catalog)
            .append(StringDecoder.decode(""))
            .append(title)
            .append(StringDecoder.decode(""))

        // The footer is appended after a decoded separator, then a closing parenthesis.
        return sb.append(footer)
            .append(')')
            .toString()
    }

}
