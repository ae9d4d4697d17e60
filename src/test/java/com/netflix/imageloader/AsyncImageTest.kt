/*
 * Checks AsyncImage under Robolectric. A missing file must show the placeholder and then the error
 * slot, and a load cancelled by a new URL must show no error. The tests render the composable,
 * step the main looper and read the rendered texts.
 */
package com.netflix.imageloader

import android.app.Activity
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import app.theme.render
import app.theme.texts
import imageprovider.ImageProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AsyncImageTest {
    @Test
    fun missingImageShowsPlaceholderThenError() {
        var placeholderShown = false
        val root = render {
            ImageProvider.provide(ImageRepository.fromActivity(LocalContext.current as Activity)) {
                // A file URL with no file behind it, so the load through the activity's repository
                // fails.
                AsyncImage("file:///no/such/image.png", null, placeholder = { placeholderShown = true }, error = { Text("failed") })
            }
        }
        // The placeholder is composed during the first render, before the load ends.
        assertTrue(placeholderShown)
        // Up to 100 passes, each sleeping 20 ms and moving the looper 50 ms. A pass does nothing
        // once the error text shows.
        repeat(100) { if (root.texts() != listOf("failed")) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        assertEquals(listOf("failed"), root.texts())
    }

    @Test
    fun aNewUrlCancellingTheLoadShowsNoError() {
        // Each load suspends until it is cancelled, so neither a bitmap nor a failure ever
        // arrives.
        val waiting = object : ImageRepository {
            override suspend fun loadBitmap(url: String): android.graphics.Bitmap = kotlinx.coroutines.awaitCancellation()
            override suspend fun fetchBitmap(url: String): android.graphics.Bitmap = kotlinx.coroutines.awaitCancellation()
            override suspend fun loadImageBitmap(url: String): androidx.compose.ui.graphics.ImageBitmap = kotlinx.coroutines.awaitCancellation()
        }
        val url = androidx.compose.runtime.mutableStateOf("https://img.test/a.png")
        val root = render { AsyncImage(url.value, null, imageRepository = waiting, error = { Text("failed") }) }
        // Changing the URL cancels the pending load for a.png. The test expects that cancellation
        // never to reach the error slot.
        url.value = "https://img.test/b.png"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<String>(), root.texts())
    }
}
