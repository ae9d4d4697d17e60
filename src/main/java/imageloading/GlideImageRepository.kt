package imageloading

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.netflix.imageloader.ImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/** An [ImageRepository] over Glide; a failed load throws (Glide's error wrapped in an ExecutionException). */
class GlideImageRepository(private val component: ImageComponent) : ImageRepository {
    override suspend fun loadBitmap(url: String): Bitmap = load(url, false)

    /** Fetches again past the memory cache. */
    override suspend fun fetchBitmap(url: String): Bitmap = load(url, true)

    override suspend fun loadImageBitmap(url: String): ImageBitmap = loadBitmap(url).asImageBitmap()

    private suspend fun load(url: String, skipMemoryCache: Boolean): Bitmap = runInterruptible(Dispatchers.IO) {
        component.requests().asBitmap().load(url).skipMemoryCache(skipMemoryCache).submit().get()
    }
}
