package palette

import androidx.compose.ui.graphics.Color

/** Colours of the games page's section headers: a light title and a dimmer description. */
enum class Palette(val color: Color) {
    Title(Color(0xFFFFFFFF)),
    Description(Color(0xFFB3B3B3)),
}
