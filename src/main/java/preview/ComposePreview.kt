package preview

import androidx.compose.ui.tooling.preview.Preview

/** The design system's preview of a screen part, on a dark background. */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
annotation class ComposePreview

/** A preview on a medium-sized phone. */
@Preview(showBackground = true, backgroundColor = 0xFF000000, widthDp = 411, heightDp = 891)
annotation class MediumDevicePreview
