/*
 * Data for a primary action: its label, click callback, and a branded flag that defaults to false.
 */
package ui.hawkins.actions

data class HawkinsPrimaryAction(val text: String, val branded: Boolean = false, val onClick: () -> Unit)
