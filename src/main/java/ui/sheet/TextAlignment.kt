/*
 * Horizontal placement of SheetHeader text: Start or Center.
 */
package ui.sheet

enum class TextAlignment {
    Start,
    Center
}
