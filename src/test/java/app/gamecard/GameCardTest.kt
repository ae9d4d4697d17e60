/*
 * Composes two game cards side by side in a bare activity, with an image repository that serves
 * one picture and fails every other URL. It reads the semantics tree for the visible texts and the
 * test tags, in order. It then draws the window onto a canvas and looks for a rectangle painted in
 * the 0x2F2F2F grey where the failed image should be.
 */
package app.gamecard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.image.LocalImageRepository
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.imageloader.ImageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameCardTest {
    /** Serves one image; any other URL fails, as a missing image does. */
    private val images = object : ImageRepository {
        // The good URL yields a 4×4 bitmap. Any other URL makes `error` throw an
        // IllegalStateException, which is how a failed load reaches the card.
        override suspend fun loadBitmap(url: String): Bitmap =
            if (url == "https://img/ok.png") Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888) else error("no image at $url")
        override suspend fun fetchBitmap(url: String): Bitmap = loadBitmap(url)
        override suspend fun loadImageBitmap(url: String): ImageBitmap = loadBitmap(url).asImageBitmap()
    }

    // Two cards in a row, as the details page's related games row calls them (title, no sub game, artwork, genre, click).
    @Test
    fun aRowListsTwoGameCardsAndAFailedImageShowsItsPlaceholder() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalImageRepository provides images) {
                Row {
                    drawCard("Chess", null, "https://img/ok.png", "Board", {})
                    drawCard("Racer", "Night", "https://img/missing.png", null, {})
                }
            }
        }
        // Runs 500 ms of main-looper time so the image loads and the recompositions they cause can
        // finish before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val root = semanticsIn(activity.window.decorView)
        // The second card's title and sub game are joined as "Racer: Night". Its genre is null, so
        // no genre text appears, and blank texts are dropped before comparing.
        assertEquals(listOf("Chess", "Board", "Racer: Night"), root.texts().filter { it.isNotBlank() })
        val tags = root.all().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.filter { it.startsWith("game_card") }
        // Both cards keep their image tag even though one load failed. Only the first card has a
        // genre tag, since the second card's genre is null.
        assertEquals(listOf("game_card_image", "game_card_title", "game_card_genre", "game_card_image", "game_card_title"), tags)
        // Drawn, the failed image's slot is painted in the placeholder colour.
        val canvas = Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888))
        activity.window.decorView.draw(canvas)
        // Collects the paint colour of every rectangle the shadow canvas recorded.
        val painted = shadowOf(canvas).let { c -> (0 until c.rectPaintHistoryCount).map { c.getDrawnRect(it).paint.color } }
        assertTrue(painted.contains(Color.rgb(0x2F, 0x2F, 0x2F)))
    }
}
