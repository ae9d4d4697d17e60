/*
 * IDE preview showing AnimatedBackdrop with FriendsTopBarContent as its appBar and a no-op
 * appBarHeight callback.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ThemedTopBarContent() {
    AnimatedBackdrop(true, appBarHeight = {}, appBar = { FriendsTopBarContent() })
}
