/*
 * Checks that HawkinsText and markdown through StyledText show plain visible text, with markdown
 * markers removed.
 */
package app.theme

import app.design.text.HawkinsText
import app.design.text.MarkdownText
import app.design.text.StyledText
import com.netflix.hawkins.consumer.tokens.Token
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextRenderTest {
    @Test
    fun textAndMarkdownTextRender() {
        val root = render {
            HawkinsText("Hello", color = Token.Color.Foreground)
            StyledText(MarkdownText("Playing **Game**"))
        }
        // Texts come in tree order; the bold markers around Game are not shown.
        assertEquals(listOf("Hello", "Playing Game"), root.texts())
    }
}
