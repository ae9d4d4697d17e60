package app.text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Size

/**
 * Span that applies a shader brush to text. The shader is created for [shaderSize] and
 * reused as long as that size does not change; nothing is applied while the size is unspecified.
 *
 * @constructor
 * @param shaderBrush The brush that creates the shader.
 * @param alpha The alpha applied to the text paint.
 */
 class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    var shaderSize: Size = Size.Unspecified
    private var cachedShader: Pair<Size, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        // Runs before the size check, so alpha is applied even when no shader is set.
        if (!alpha.isNaN()) textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        if (shaderSize == Size.Unspecified) return
        val cached = cachedShader
        // One shader is cached, keyed by size; any size change creates a new shader and replaces
        // the cached one.
        val shader = if (cached != null && cached.first == shaderSize) {
            cached.second
        } else {
            shaderBrush.createShader(shaderSize)
        }
        textPaint.shader = shader
        cachedShader = shaderSize to shader
    }
}
