package app.iconbutton

/** A button's colours: each type has its own surface, foreground, ripple and (Supplemental) border tokens. */
enum class ButtonType { Primary, Secondary, Tertiary, Brand, Supplemental }

/** A button's minimum height (32, 40, 48 dp), text and icon size. */
enum class ButtonSize { Small, Standard, Large }
