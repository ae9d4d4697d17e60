/*
 * Serves previews with no network or disk access: every call, whatever the url, builds a new 1×1
 * grey ARGB_8888 bitmap.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Used in previews: every url gives a plain grey placeholder. */
object PreviewImageRepository : ImageRepository {
    override suspend fun loadBitmap(url: String): Bitmap = Bitmap.createBitmap(intArrayOf(Color.GRAY), 1, 1, Bitmap.Config.ARGB_8888)

    /**
     * fetchBitmap and loadImageBitmap both go through loadBitmap, so all three give the same
     * single pixel.
     */
    override suspend fun fetchBitmap(url: String): Bitmap = loadBitmap(url)

    override suspend fun loadImageBitmap(url: String): ImageBitmap = loadBitmap(url).asImageBitmap()
}
