/*
 * Composable entry point for a server-driven section element, which emits only the caller's
 * content lambda, so the renderer, context, section data and modifier do not change what appears.
 */
package app.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lazyitems.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

@Composable
fun renderServerElement(
  renderer: ElementRenderer,
  context: RenderContext,
  serverElement: ServerElementSectionData,
  content: @Composable (() -> Unit),
  modifier: Modifier = Modifier,
) {
  content()
}
