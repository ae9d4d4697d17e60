/*
 * Shows images fetched through an ImageRepository in Compose. AsyncImage first picks a repository:
 * the preview one under inspection mode, otherwise the one from LocalImageRepository. In
 * inspection mode it draws a red crossed box with a text label. Otherwise it loads the url inside
 * produceState and switches between the placeholder, bitmap and error slots as the Result arrives.
 * rememberImageResult and rememberImageBitmap expose the same load as State for callers that draw
 * the image themselves, and every load restarts only when url changes.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import app.design.text.HawkinsText
import app.image.LocalImageRepository
import app.typography.TextStyleToken

// Repository used as the default while running in inspection mode
private val inspectionImageRepository = PreviewImageRepository

/**
 * Load image from the [url] into a async image
 * In inspection mode only a box with the [inspectionLabel] is drawn.
 *
 * @param url the url of the image
 * @param contentDescription for accessibility
 * @param modifier modifiers for this composable
 * @param imageRepository a repository to fetch the image, if not set, use the [LocalImageRepository]
 * @param placeholder a composable slot for displaying when image is loading (override the default)
 * @param error a composable slot for displaying when image failed to load (override the default)
 * @param inspectionLabel the label shown in inspection mode
 */
@Composable
public fun AsyncImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageRepository: ImageRepository = if (LocalInspectionMode.current) {
        // Used under inspection mode, so previews need no LocalImageRepository provider.
        inspectionImageRepository
    } else {
        // Outside inspection mode, a missing provider fails composition with
        // IllegalArgumentException carrying this message.
        requireNotNull(LocalImageRepository.current) {
            "imageRepository is required if you're not using `ProvideLocalImageRepository`"
        }
    },
    placeholder: @Composable BoxScope.() -> Unit = {},
    error: @Composable BoxScope.(Throwable) -> Unit = {},
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    inspectionLabel: String? = "$contentDescription\n$url"
) {
    if (LocalInspectionMode.current) {
        ImageLabelRecompose(
            modifier = modifier,
            label = inspectionLabel
        )
    } else {
        // The state starts at null and is keyed only on url. A new url cancels the running load
        // and starts another, but passing a different imageRepository alone does not reload.
        val shootResult = produceState<Result<ImageBitmap>?>(initialValue = null, url) {
            value = imageRepository.load(url)
        }.value
        // A null result means the load is still running. Because apply returns its non-null
        // receiver, the elvis placeholder branch runs only while loading, and exactly one of
        // onSuccess or onFailure runs afterwards.
        shootResult?.apply {
            onSuccess { bitmap ->
                Image(
                    bitmap = bitmap,
                    contentDescription = contentDescription,
                    modifier = modifier,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
                    filterQuality = filterQuality
                )
            }
            // The error slot receives the Throwable from the failed Result, inside a Box that
            // carries the caller's modifier.
            onFailure {
                Box(modifier) {
                    error(it)
                }
            }
        } ?: Box(modifier) {
            placeholder()
        }
    }
}

@Composable
private fun ImageLabelRecompose(
    modifier: Modifier = Modifier,
    label: String? = null
) {
    Box(modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val stroke = Stroke(width = 2f)
            // Strokes are centred on their path, so insetting by half the width and shrinking by
            // the full width keeps the outline inside the canvas. On a 100x50 canvas the rect
            // starts at (1,1) with size 98x48, so its outer edge touches 0 and 100.
            val padding = stroke.width / 2
            drawRect( // broken image icon, box and oval with an enclosed X
                Color.Red, topLeft = Offset(padding, padding),
                size = Size(
                    size.width - stroke.width,
                    size.height - stroke.width),
                style = stroke)
            // The oval uses the same inset bounds, so it touches the rectangle's sides at their
            // midpoints.
            drawOval(
                Color.Red, topLeft = Offset(padding, padding),
                size = Size(
                    size.width - stroke.width,
                    size.height - stroke.width),
                style = stroke)

            // enclosed X

            drawLine(
                Color.Red,
                start = Offset(0f, 0f),
                end = Offset(size.width, size.height),
                strokeWidth = stroke.width)
            drawLine(
                Color.Red,
                start = Offset(0f, size.height),
                end = Offset(size.width, 0f),
                strokeWidth = stroke.width)
        }
        // The label is centred over the drawing with 8.dp padding. The default label renders null
        // parts as the text "null", so a call with neither url nor description shows "null" on two
        // lines.
        if (label != null) {
            HawkinsText(
                text = label,
                modifier = Modifier.align(Alignment.Center).padding(8.dp),
                color = Token.Color.LabelText,
                style = TextStyleToken.Label,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
public fun rememberImageResult(
    url: String?,
    imageRepository: ImageRepository
): State<Result<ImageBitmap>?> = produceState<Result<ImageBitmap>?>(initialValue = null, url) {
    // This is the same load as in AsyncImage: the State holds null while loading, then the Result,
    // and the load reruns when url changes.
    value = imageRepository.load(url)
}

@Composable
public fun rememberImageBitmap(
    url: String?,
    imageRepository: ImageRepository
): State<ImageBitmap?> = produceState<ImageBitmap?>(initialValue = null, url) {
    // getOrNull folds a failure into null, so callers cannot tell a failed load from one still in
    // progress.
    value = imageRepository.load(url).getOrNull()
}

/** The bitmap at [url] as a Result, null while loading. */
@Composable
public fun rememberBitmap(url: String?, imageRepository: ImageRepository): State<Result<Bitmap>?> =
    produceState<Result<Bitmap>?>(initialValue = null, url) { LoadBitmapCoroutine(url, imageRepository)(this) }

/** As [rememberBitmap], fetched past the memory cache. */
@Composable
public fun rememberBitmapCompat(url: String?, imageRepository: ImageRepository): State<Result<Bitmap>?> =
    produceState<Result<Bitmap>?>(initialValue = null, url) { FetchBitmapCoroutine(url, imageRepository)(this) }
