/*
 * A serializable entry pairing a key with a JSON value and an optional index that defaults to
 * null. Its equals, hashCode and toString each cover all three fields, so two entries match only
 * when key, JSON value and index all agree.
 */
package app.model.serial

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A key with a JSON value and an optional index.
 */
@Serializable
class Entry(val key: String, val value: JsonElement, val index: Long? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Entry) return false

        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        // A null index equals only another null index, so an entry with null and one with 0
        // differ.
        if (index != other.index) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        // A null index adds 0, as 0L also does; such entries collide in hash but equals still
        // separates them.
        result = 31 * result + (index?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
            .append(StringDecoder.decode(""))
            .append(key)
            .append(StringDecoder.decode(""))
            .append(value)
            .append(StringDecoder.decode(""))

        // A null index is appended as the text null.
        return sb.append(index)
            .append(')').toString()
    }

}
