/*
 * A label and timestamp tied to a Topic owner, compared by value over all three fields. Label and
 * timestamp are mutable and feed equals and hashCode, so reassigning either changes the hash. The
 * toString texts live in the companion and are filled by initStrings, which the companion's init
 * block runs once when the companion is first initialised, so they are set before any toString
 * call reads them.
 */
package app.model.serial

import app.model.Topic

/**
 * A label+timestamp pair associated with a [Topic].
 */
class Reference2(val owner: Topic, var label: String?, var timestamp: Long?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Reference2) return false

        if (owner != other.owner) {
            return false
        }
        // Labels and timestamps compare with null-aware equality; two nulls match.
        if (label != other.label) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // A null label or timestamp contributes 0 to the hash.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Reads the companion texts, so its output reflects the latest initStrings call.
        return StringBuilder(openText)
            .append(owner)
            .append(middleText)
            .append(label)
            .append(sepText)
            .append(timestamp)
            .append(')').toString()
    }

    companion object {

        /**
         * Starts empty and is overwritten by initStrings.
         */
        private var openText: String = ""
        private var middleText: String = ""
        private var sepText: String = ""

        /** Initialises the string constants used by [toString]. */
        @JvmStatic
        fun initStrings(forceInit: Boolean) {
            // With true, the false path runs first and the three assignments below then repeat;
            // with false they run once.
            if (forceInit) Reference2.initStrings(false)
            openText = StringDecoder.decode("")
            middleText = StringDecoder.decode("")
            sepText = StringDecoder.decode("")
        }

        /**
         * Fills the texts as soon as the companion is initialised.
         */
        init {
            initStrings(false)
        }
    }
}
