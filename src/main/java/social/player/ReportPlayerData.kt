/*
 * Holds one player report: id, handle, two boolean options and reason text.
 */
package social.player

data class ReportPlayerData(
    val id: String,
    val handle: String,
    val optionIGH: Boolean,
    val optionIB: Boolean,
    val reason: String,
)
