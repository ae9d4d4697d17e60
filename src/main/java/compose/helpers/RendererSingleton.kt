/*
 * Hands out one ElementRenderer, created on first request and shared as Constants.
 */
package compose.helpers

object RendererSingleton {
    private val lazyRenderer: Lazy<ElementRenderer> = lazy {
        createRenderer()
    }

    private fun createRenderer(): ElementRenderer {
        return ElementRenderer()
    }

    fun getRenderer(): Constants {
        return lazyRenderer.value
    }
}
