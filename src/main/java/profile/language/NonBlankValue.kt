package profile.language

/** Text that is not blank, as `StringValueFactory` accepts it. */
data class NonBlankValue(val value: String)
