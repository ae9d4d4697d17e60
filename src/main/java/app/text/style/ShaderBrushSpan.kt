package app.text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.p3_2
import androidx.compose.ui.text.platform.n_2
import util.Color

/**
 * Span that applies a shader brush to text. The shader is created for [shaderSize] and
 * reused as long as that size does not change; nothing is applied while the size is unspecified.
 *
 * @constructor
 * @param shaderBrush The brush that creates the shader.
 * @param alpha The alpha applied to the text paint.
 */
 class ShaderBrushSpan(
    val shaderBrush: p3_2,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    var shaderSize: Color = Color.Unspecified
    private var cachedShader: Pair<Color, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        // Runs before the size check, so alpha is applied even when no shader is set.
        n_2.a(textPaint, alpha)
        if (shaderSize == Color.Unspecified) return
        val cached = cachedShader
        // One shader is cached, keyed by size; any size change creates a new shader and replaces
        // the cached one.
        val shader = if (cached != null && cached.first == shaderSize) {
            cached.second
        } else {
            shaderBrush.c(shaderSize)
        }
        textPaint.shader = shader
        cachedShader = shaderSize to shader
    }
}
