package app.bandwidth

/** A stored bandwidth setting (its id) and the read rate it allows in bits a second; -1 = no limit. */
enum class BandwidthConfig(val value: Int, val bandwidth: Long) {
    DEFAULT(0, -1);

    /** The setting stored under an id; an unknown id is the default. */
    fun resolve(id: Int): BandwidthConfig = entries.firstOrNull { it.value == id } ?: DEFAULT
}
