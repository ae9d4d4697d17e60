package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.design.text.HawkinsText
import app.theme.TypographyStyle

/** A toggle's label: its text, and an optional line under it. */
data class ToggleLabel(val text: String, val description: String?)

/** A row of [label] beside a switch; a tap on the row sends the new state to [onCheckChanged]. */
@Composable
fun ToggleRow(checked: Boolean, label: ToggleLabel, onCheckChanged: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Row(modifier.toggleable(checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckChanged).padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            HawkinsText(label.text)
            label.description?.let { HawkinsText(it, style = TypographyStyle.BodySmall) }
        }
        Switch(checked, null, enabled = enabled)
    }
