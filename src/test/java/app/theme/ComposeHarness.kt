package app.theme

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sets [content] in a resumed ComponentActivity, lets the frames run, and returns the semantics root. */
fun render(content: @Composable () -> Unit): SemanticsNode {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent(content = content)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    return semanticsIn(activity.window.decorView)
}

/** The semantics root of the composition under [view] (an activity's or a dialog's decor view). */
fun semanticsIn(view: View): SemanticsNode {
    fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(view)!!.semanticsOwner.unmergedRootSemanticsNode
}

/** Every node under [this], itself first. */
fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The texts shown under [this], in order. */
fun SemanticsNode.texts(): List<String> =
    all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
