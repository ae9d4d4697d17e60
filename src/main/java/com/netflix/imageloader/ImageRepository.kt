package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import imageloading.ImageComponent
import imageloading.ActivityImageComponent
import imageloading.GlideImageRepository

/**
 * A repository that determines how to load image urls.
 */
interface ImageRepository {
    /**
     * The component found for the activity is cast to ImageComponent, so a
     * component of any other type throws ClassCastException here instead of producing a
     * repository.
     */
    companion object {
        /**
         * Creates a repository backed by the component bound to [activity].
         */
        fun fromActivity(activity: Activity): ImageRepository =
            GlideImageRepository(ActivityImageComponent.Companion.forActivity(activity) as ImageComponent)
    }

    /**
     * Returns a [Bitmap] for a url.
     */
    suspend fun loadBitmap(url: String): Bitmap

    /**
     * Returns a [Bitmap] for a url.
     */
    suspend fun fetchBitmap(url: String): Bitmap

    /**
     * Returns an [ImageBitmap] for a url.
     */
    suspend fun loadImageBitmap(url: String): ImageBitmap
}

/** The image at [url] as a Result; a null url fails. */
internal suspend fun ImageRepository.load(url: String?): Result<ImageBitmap> =
    if (url == null) Result.failure(IllegalArgumentException("url is null")) else runCatching { loadImageBitmap(url) }
        .onFailure { if (it is kotlin.coroutines.cancellation.CancellationException) throw it }
