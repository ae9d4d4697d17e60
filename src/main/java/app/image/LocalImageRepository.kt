package app.image

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.imageloader.ImageRepository

/** The repository AsyncImage loads through; none unless a screen provides one. */
val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }
