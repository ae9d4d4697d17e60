/*
 * Renders toolkit composables through the harness and checks them through semantics: the shown
 * texts, editable text, error and selected flags, content descriptions, test tags, and click
 * actions that are invoked directly. A dialog is read from its own window.
 */
package app.theme

import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chip.chip
import app.composables.ThemedScaffold
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonNoIcons
import app.obleno.ErrorState
import app.obleno.InviteCountBadge
import app.textfield.ErrorTextFieldState
import app.textfield.InputField
import app.textfield.TextFieldImpl
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import icon.HawkinsIconImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class ToolkitRenderTest {
    @Test
    fun buttonShowsItsLabelAndClicks() {
        var clicks = 0
        val root = render { TypedButtonNoIcons(ButtonType.Brand, "OK", { clicks++ }) }
        val button = root.all().single { it.config.contains(SemanticsActions.OnClick) }
        // The click action is invoked through semantics, with no touch event.
        button.config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf("OK"), root.texts())
        assertEquals(1, clicks)
    }

    @Test
    fun inputFieldInErrorStateShowsLabelTextAndMessage() {
        val root = render { InputField("Handle", "ab", {}, validation = ErrorTextFieldState("Too short"), max = 16) }
        val field = root.all().single { it.config.contains(SemanticsProperties.EditableText) }
        assertEquals("ab", field.config[SemanticsProperties.EditableText].text)
        assertTrue(field.config.contains(SemanticsProperties.Error))
        // The counter shows length over max: "ab" with max 16 gives "2/16".
        assertTrue(root.texts().containsAll(listOf("Handle", "Too short", "2/16")))
    }

    @Test
    fun textAreaShowsSupportingTextAndCounter() {
        val root = render { TextFieldImpl("Reason", "abc", {}, supportingText = "Tell us more", maxLength = 100) }
        val field = root.all().single { it.config.contains(SemanticsProperties.EditableText) }
        assertEquals("abc", field.config[SemanticsProperties.EditableText].text)
        assertTrue(root.texts().containsAll(listOf("Reason", "Tell us more", "3/100")))
    }

    @Test
    fun fieldsShowTheErrorStateTheirCallerTurnsOnLater() {
        // Both fields read state.value while composing, so the later assignment recomposes them;
        // it starts as a hidden icon, with no error shown.
        val state = androidx.compose.runtime.mutableStateOf<app.textfield.IconSlot2>(app.textfield.HiddenIcon(""))
        val root = render {
            InputField("Handle", "ab", {}, validation = state.value)
            TextFieldImpl("Reason", "", {}, state = state.value)
        }
        state.value = ErrorTextFieldState("Please tell us more")
        // Idling the main looper lets the recomposition after the state change run before the
        // count.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // One error node for each field, two in all.
        assertEquals(2, root.all().count { it.config.contains(SemanticsProperties.Error) })
    }

    @Test
    fun iconShowsWithItsLabel() {
        val root = render { HawkinsIconImage(HawkinsIcon.Close, "close") }
        assertEquals(listOf("close"), root.all().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }

    @Test
    fun errorDialogShowsTheNoNetworkCopy() {
        var ok = 0
        render { ErrorState({ ok++ }, statusCode = -7) }
        // The dialog has its own window, so its semantics come from that window's decor view, not
        // the activity's.
        val dialog = semanticsIn(ShadowDialog.getLatestDialog().window!!.decorView)
        // sortedBy puts false before true and keeps equal keys in order, so the title comes first
        // and the other two texts keep their shown order.
        assertEquals(listOf("No internet connection", "Check your connection and try again.", "OK"), dialog.texts().sortedBy { it != "No internet connection" })
        dialog.all().single { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, ok)
    }

    @Test
    fun selectedChipShowsItsLabelAsChecked() {
        val root = render { chip({}, selected = true, label = "Friends") }
        val node = root.all().single { it.config.contains(SemanticsProperties.Selected) }
        assertEquals(true, node.config[SemanticsProperties.Selected])
        assertEquals(listOf("Friends"), root.texts())
    }

    @Test
    fun inviteBadgeLaysOutItsCountInACompiledBox() {
        // The badge gets the current composer and two integer arguments directly; its node is
        // found by test tag.
        val root = render { InviteCountBadge(3, null, currentComposer, 0, 2) }
        val node = root.all().single { it.config.getOrNull(SemanticsProperties.TestTag) == "test_tag_incoming_invite_count" }
        assertEquals(listOf("3"), node.texts())
        assertTrue(node.size.height > 0)
    }

    @Test
    fun scaffoldShowsTopBarAndContent() {
        val root = render {
            val top: @Composable () -> Unit = { Text("Top") }
            val body: @Composable (PaddingValues) -> Unit = { Text("Body", Modifier.padding(it)) }
            ThemedScaffold(null, compose.helpers.composableAs(top), null, null, null, 0, 0L, 0L, null,
                compose.helpers.composableAs(body), currentComposer, 0, 509)
        }
        // toSet makes the check ignore the order of the top bar and body texts.
        assertEquals(setOf("Top", "Body"), root.texts().toSet())
    }
}
