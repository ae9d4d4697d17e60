package config

/** Settings of a performance capture: the names it leaves out of its snapshot. */
class CaptureSettings(val exclusions: List<*> = emptyList<Any>())
