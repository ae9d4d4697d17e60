/*
 * Wraps a JSON object as a Payload whose equality depends only on its content, not on the order of
 * its keys. On construction, toFlatMap turns the object into nested maps and lists, and
 * canonicalize joins the key=value pairs in sorted key order into one string. The equals, hashCode
 * and toString methods all read that string. The companion's text fields are filled by initStrings
 * when the companion loads, which happens before any instance reads separator or prefix.
 */
package app.queue

import app.model.Payload
import org.json.JSONArray
import org.json.JSONObject

class CanonicalJson(val json: JSONObject) : Payload {
    val canonical: String

    init {
        // Values are converted first so that canonicalize sees only maps, lists and plain values.
        val flat = toFlatMap(json)
        canonical = canonicalize(flat)
    }

    // Joins the entries sorted by key, so equal content gives equal text whatever the key order.
    fun canonicalize(map: Map<String, Any?>): String {
        // toSortedMap uses natural String order, so {"b":1,"a":2} gives "a=2", then the separator,
        // then "b=1". Lists are rendered with List.toString, for example [1, 2].
        return map.toSortedMap()
            .entries
            .joinToString(separator, "", "") { (key, value) ->
                "$key=${canonicalValue(value)}"
            }
    }

    // Maps are canonicalized wherever they sit, also inside lists.
    @Suppress("UNCHECKED_CAST")
    private fun canonicalValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> canonicalize(value as Map<String, Any?>)
        is List<*> -> value.map(::canonicalValue)
        else -> value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other === null) {
            return false
        }
        if (other !is CanonicalJson) {
            return false
        }

        // The json field is ignored, so two instances built from the same content with the keys in
        // a different order are equal.
        return canonical == other.canonical
    }

    override fun hashCode(): Int {
        // Hashes the same string that equals compares, so equal instances give equal hashes.
        return canonical.hashCode()
    }

    override fun toString(): String {
        return "$prefix$canonical)"
    }

    companion object {
        private lateinit var entriesLabel: String
        private lateinit var typeMismatchMsg: String
        private lateinit var separator: String
        private lateinit var keysLabel: String
        private lateinit var jsonArgName: String
        private lateinit var prefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(early: Boolean) {
            // With early set to true, the fields are assigned twice, once by the nested call and
            // once below, and end with the same values.
            if (early) {
                initStrings(false)
            }

            entriesLabel = StringDecryptor.decrypt("")
            typeMismatchMsg = StringDecryptor.decrypt("")
            separator = StringDecryptor.decrypt("")
            keysLabel = StringDecryptor.decrypt("")
            jsonArgName = StringDecryptor.decrypt("")
            prefix =
                StringDecryptor.decrypt("")
        }

        // Nested objects become maps, arrays become lists and JSON nulls become null.
        @JvmStatic
        fun toFlatMap(obj: JSONObject): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            for (key in obj.keys().asSequence()) {
                // Keys come from obj itself, so get always finds a value for them.
                val value = when (val v = obj.get(key)) {
                    is JSONObject -> toFlatMap(v)
                    is JSONArray -> toFlatMap(
                        JSONObject(
                            (0 until v.length()).associate { i -> i.toString() to v.get(i) }
                        )
                    ).values.toList()
                    // org.json marks a JSON null with the NULL sentinel rather than a Kotlin null.
                    JSONObject.NULL -> null
                    else -> v
                }
                map[key] = value
            }
            return map
        }
    }
}
