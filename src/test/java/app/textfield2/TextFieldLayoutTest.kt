/*
 * Checks where InputField places its label: level with the text row while the field is empty,
 * moved once it holds text, with supporting text well below.
 */
package app.textfield2

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.textfield.ErrorTextFieldState
import app.textfield.InputField
import app.theme.all
import app.theme.render
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TextFieldLayoutTest {
    /**
     * Finds the one node whose Text list has an entry equal to text; single fails on zero or
     * several matches.
     */
    private fun SemanticsNode.boundsOf(text: String) =
        all().single { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot

    @Test
    fun labelRestsInTheTextRowUntilTheFieldHoldsTextAndSupportingTextSitsBelow() {
        // Each pair is the field's text and whether the label should rest in the text row: ""
        // rests, "ab" does not.
        for ((text, rests) in listOf("" to true, "ab" to false)) {
            val root = render { InputField("Handle", text, {}) }
            val field = root.all().single { it.config.contains(SemanticsProperties.EditableText) }.boundsInRoot
            // The label counts as resting when its centre is within 2 px of the field's centre.
            assertEquals(text, rests, abs(root.boundsOf("Handle").center.y - field.center.y) < 2f)
        }
        val root = render { InputField("Handle", "ab", {}, validation = ErrorTextFieldState("Too short")) }
        assertTrue(root.boundsOf("Too short").top >= root.boundsOf("Handle").bottom + 24f)
    }
}
