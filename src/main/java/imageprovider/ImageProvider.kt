/*
 * Binds an image repository to LocalImageRepository so that composables inside content, and not
 * those outside it, load images through it.
 */
package imageprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.image.LocalImageRepository
import com.netflix.imageloader.ImageRepository

object ImageProvider {
    /** Runs [content] with [repository] as the LocalImageRepository. */
    @Composable
    fun provide(repository: ImageRepository, content: @Composable () -> Unit) =
        CompositionLocalProvider(LocalImageRepository provides repository, content = content)
}
