package config

/** What a performance capture samples. */
enum class CaptureType { cpu, memory, threads }
