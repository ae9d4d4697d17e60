/*
 * Declares two two-valued enums: a divider's orientation and a border's emphasis.
 */
package app.theme.ui

enum class DividerOrientation { Horizontal, Vertical }

enum class BorderEmphasis { High, Low }
