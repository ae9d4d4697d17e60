// Stand-in for com.holix.android:bottomsheetdialog-compose (Maven Central doesn't serve it): the bottom-sheet
// dialog that the discovery menu's BottomMenu calls, with only the members it uses. A Compose Dialog as wide
// as the window, its content at the bottom, dismissed by back, by a tap outside or by the caller; the sheet
// always shows fully expanded and the window's navigation bar takes the given colour.
package com.holix.android.bottomsheetdialog.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

class NavigationBarProperties(val color: Color = Color.Unspecified)

class BottomSheetBehaviorProperties(val initialState: State = State.Expanded) {
    enum class State { Expanded }
}

class BottomSheetDialogProperties(
    val navigationBarProperties: NavigationBarProperties = NavigationBarProperties(),
    val behaviorProperties: BottomSheetBehaviorProperties = BottomSheetBehaviorProperties(),
)

@Composable
fun BottomSheetDialog(
    onDismissRequest: () -> Unit,
    properties: BottomSheetDialogProperties = BottomSheetDialogProperties(),
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false)) {
        val window = (LocalView.current.parent as? DialogWindowProvider)?.window
        val barColor = properties.navigationBarProperties.color
        SideEffect { if (barColor != Color.Unspecified) window?.navigationBarColor = barColor.toArgb() }
        Box(
            Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null, onClick = onDismissRequest),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Box(Modifier.clickable(remember { MutableInteractionSource() }, null) {}) { content() }
        }
    }
}
