package app.msl.keys

/** Where a saved DRM key came from, and which MSL slot it fills. */
enum class KeySource { DRM }

enum class KeySlot { USER, KEY }

/** A saved DRM key: its slot, origin and key-set data. */
class KeyEntry(@JvmField val kind: KeySlot, @JvmField val source: KeySource, @JvmField val data: String)

/** The DRM keys saved for the MSL client; current is the newest. */
class KeySet(private val entries: List<KeyEntry>) {
    @JvmField val current: KeyEntry? = entries.lastOrNull()

    fun find(slot: KeySlot): KeyEntry? = entries.lastOrNull { it.kind == slot }
}
