/*
 * Checks that colour tokens resolve per theme and that the markdown renderer turns markup into
 * styled, annotated text.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.render
import app.text.textStyles
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRulesTest {
    @Test
    fun tokenColourFollowsTheTheme() {
        assertEquals(Color.White, ColorTokenResolver.resolve(Theme.Dark, Token.Color.Foreground))
        assertEquals(Color.Black, ColorTokenResolver.resolve(Theme.Light, Token.Color.Foreground))
        // ForegroundDim in the dark theme is white at alpha 128 of 255.
        assertEquals(Color(255, 255, 255, 128), Theme.Dark.resolve(Token.Color.ForegroundDim))
    }

    @Test
    @OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
    fun markdownBecomesStyledTextWithLinksAndBullets() {
        var clicked: Pair<IntRange, String>? = null
        var text: androidx.compose.ui.text.AnnotatedString? = null
        // The String render runs inside the harness's composition, and its result is kept in the
        // outer var for the checks.
        render { text = "**Bold** and *it* [here](https://x.test)\n\n- one".render(textStyles()) { r, url -> clicked = r to url } }
        val t = text!!
        // Markers and link syntax are dropped, the list item becomes a bullet and two tabs, and
        // the text ends with a newline.
        assertEquals("Bold and it here\n\n•\t\tone\n", t.text)
        assertEquals(FontWeight.Bold, t.spanStyles.first { t.text.substring(it.start, it.end) == "Bold" }.item.fontWeight)
        assertEquals(FontStyle.Italic, t.spanStyles.first { t.text.substring(it.start, it.end) == "it" }.item.fontStyle)
        assertEquals("https://x.test", t.getUrlAnnotations(0, t.length).single().item.url)
        // clicked is non-null although no click is performed, so the callback has already run with
        // the link's URL once rendering ends.
        assertEquals("https://x.test", clicked!!.second)
    }

    @Test
    fun underlinedHeadingShowsItsTextLikeAHashHeading() {
        var texts: List<androidx.compose.ui.text.AnnotatedString> = emptyList()
        render { texts = listOf("# Title\nBody", "Title\n=====\nBody").map { it.render(textStyles()) { _, _ -> } } }
        // The underline row is dropped, and both headings carry identical span styles.
        assertEquals("Title\nBody", texts[1].text)
        assertEquals(texts[0].spanStyles, texts[1].spanStyles)
    }
}
