/*
 * Tells whether a subscription signal repeats the previous one on the same topic key, keeping only
 * the latest signal for each key.
 */
package app.social

import app.model.Signal
import app.model.SubscriptionUpdate

class TopicDeduplicator {
    val lastEvents: MutableMap<String, Signal?> = LinkedHashMap()

    /**
     * Only a SubscriptionUpdate can be a duplicate. It is one when topic, updatedAt and
     * subscriptionId all equal the last stored event for the key. For example, two events for "a"
     * with updatedAt 5 give false and then true.
     */
    fun isDuplicateEvent(topicName: String, nrtsEvent: Signal): Boolean {
        if (nrtsEvent !is SubscriptionUpdate) return false

        val last = lastEvents[topicName] as? SubscriptionUpdate
        if (last == null) {
            // The first event for a key is stored and is never reported as a duplicate.
            lastEvents[topicName] = nrtsEvent
            return false
        }

        val current = nrtsEvent as SubscriptionUpdate
        val isDuplicate = last.topic == current.topic &&
                last.updatedAt == current.updatedAt &&
                last.subscriptionId == current.subscriptionId

        // The latest event is always stored, so each check compares only with the one just before
        // it.
        lastEvents[topicName] = nrtsEvent
        return isDuplicate
    }

    /**
     * Adds null placeholders for keys not seen yet. isDuplicateEvent treats a null entry like a
     * missing one, and entries that already exist are left as they are.
     */
    fun registerMsgTypes(msgTypes: ArrayList<String>) {
        for (type in msgTypes) {
            lastEvents.putIfAbsent(type, null)
        }
    }

    companion object {
        // XORs each char with a lazily generated key table
        @JvmStatic
        fun decodeString(encoded: String): String {
            // The table is built on the first call and reused by later calls.
            if (keyTable == null) {
                val keys = CharArray(32767)
                keyTable = keys
                var prev = 3
                for (i in 0 until 32767) {
                    prev = ((prev xor i) + prev + 119) % 63
                    keys[i] = prev.toChar()
                }
            }
            val result = CharArray(encoded.length)
            val encodedChars = encoded.toCharArray()
            for (i in encoded.indices) {
                result[i] = (encodedChars[i].code xor keyTable!![i].code).toChar()
            }
            return String(result)
        }

        private var keyTable: CharArray? = null
    }
}
