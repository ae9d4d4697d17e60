package preview

/** The design previews' device annotation: a Compose preview (name and device spec), repeatable. */
typealias DevicePreview = androidx.compose.ui.tooling.preview.Preview
