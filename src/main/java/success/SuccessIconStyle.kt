package success

/** The size of a design-system icon, in dp. */
enum class SuccessIconStyle(val dp: Int) { Standard(24), Small(16) }
