/*
 * Applies a Compose DrawStyle to an Android TextPaint whenever the text is drawn. Fill switches
 * the paint to fill mode. Stroke switches it to stroke mode and copies the width, miter, join, cap
 * and path effect, converting the Compose join and cap values to Paint enums through the two
 * mapping helpers.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Span that applies a [DrawStyle] to text.
 *
 * @constructor
 * @param drawStyle The [DrawStyle] to be applied.
 */
 class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    /**
     * Any value that matches none of the three known caps falls back to BUTT.
     */
    private fun mapStrokeCap(cap: StrokeCap): Paint.Cap {
        return when {
            cap == StrokeCap.Butt -> Paint.Cap.BUTT
            cap == StrokeCap.Round -> Paint.Cap.ROUND
            cap == StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Any value that matches none of the three known joins falls back to MITER.
     */
    private fun mapStrokeJoin(join: StrokeJoin): Paint.Join {
        return when {
            join == StrokeJoin.Miter -> Paint.Join.MITER
            join == StrokeJoin.Round -> Paint.Join.ROUND
            join == StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            val currentDrawStyle = drawStyle
            // Fill sets only the style, so stroke settings already on the paint stay as they were.
            // A DrawStyle that is neither Fill nor Stroke leaves the paint untouched.
            when (currentDrawStyle) {
                is Fill -> {
                    style = Paint.Style.FILL
                }
                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = currentDrawStyle.width
                    strokeMiter = currentDrawStyle.miter
                    strokeJoin = mapStrokeJoin(currentDrawStyle.join)
                    strokeCap = mapStrokeCap(currentDrawStyle.cap)
                    // A null path effect clears any effect already set on the paint.
                    pathEffect = currentDrawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
