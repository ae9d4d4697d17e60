package app.sdk

import app.graphql.model.SnapshotSlot
import com.apollographql.apollo3.api.Query

/** Data of [GraphQlQuery]; [slots] gives the slot ids. */
class SlotsData(val ngpProgress_slots: List<SnapshotSlot>) : Query.Data {
    fun slots(): List<SlotId> = ngpProgress_slots.map { SlotId(it.slotClientId) }

    class SlotId(private val value: String) {
        fun value(): String = value
    }
}
