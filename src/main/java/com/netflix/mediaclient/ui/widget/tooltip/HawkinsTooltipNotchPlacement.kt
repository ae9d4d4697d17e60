package com.netflix.mediaclient.ui.widget.tooltip

/** Where the tooltip's notch sits on its bubble: the edge (top, bottom, start, end) and the place along it. */
enum class HawkinsTooltipNotchPlacement {
    TopStart, TopCenter, TopEnd, BottomStart, BottomCenter, BottomEnd, StartCenter, EndCenter,
}
