/*
 * A serializable named catalogue with value semantics. Both equals and hashCode use the name and
 * the entries list, so two catalogues with the same name and equal entries in the same order are
 * interchangeable as map keys.
 */
package app.model.serial

import kotlinx.serialization.Serializable

/**
 * A named catalogue built from a list of [Entry] values.
 */
@Serializable
class Catalog(val name: String, val entries: List<Entry>) {

    /**
     * Entries compare by List equality: same size, same order, and each pair of elements equal
     * through Entry.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Catalog) return false

        if (name != other.name) {
            return false
        }
        if (entries != other.entries) {
            return false
        }

        return true
    }

    /**
     * Uses the same two fields as equals, so equal catalogues always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }

    /**
     * Joins a decoded prefix, the name, a decoded separator, the entries list and a closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode(""))
            .append(name)
            .append(StringDecoder.decode(""))
            .append(entries)
            .append(')')
            .toString()
    }

}
