/*
 * Resolves theme color attributes from a view or context and blends colors, both by scaling alpha
 * and by compositing an overlay over a background at an optional extra opacity. The view-based
 * layer overloads resolve both attributes and then fall through to the integer overloads, so every
 * blend ends in ColorUtils.compositeColors.
 */
package app.material;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class MaterialColors {
    public static final float ALPHA_FULL = 1.0F;
    public static final float ALPHA_DISABLED = 0.38F;
    public static final float ALPHA_DISABLED_LOW = 0.12F;
    public static final float ALPHA_LOW = 0.54F;
    public static final float ALPHA_FAINT = 0.32F;

    private MaterialColors() {
    }

    // Scales the color's own alpha by alpha / 255
    @ColorInt
    public static int scaleAlpha(@ColorInt int color, @IntRange(from = 0L, to = 255L) int alpha) {
        // Integer division truncates: a color with alpha 200 scaled by 128 gives 200*128/255 =
        // 100.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Throws when the attribute does not resolve in the view's theme; the overloads that take a
     * default return that default instead.
     */
    @ColorInt
    public static int getColor(@NonNull View view, @AttrRes int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    @ColorInt
    public static int getColor(@NonNull View view, @AttrRes int attr, @ColorInt int defaultColor) {
        return getColor(view.getContext(), attr, defaultColor);
    }

    @ColorInt
    public static int getColor(Context context, @AttrRes int attr, String errorMessage) {
        return MaterialAttributes.resolveOrThrow(context, attr, errorMessage);
    }

    @ColorInt
    public static int getColor(@NonNull Context context, @AttrRes int attr, @ColorInt int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // A null from resolve means the theme lacks the attribute, and in that case the caller's
        // default is returned.
        return value != null ? value.data : defaultColor;
    }

    @ColorInt
    public static int layer(@ColorInt int backgroundColor, @ColorInt int overlayColor) {
        // The argument order is flipped because compositeColors takes the foreground first.
        return ColorUtils.compositeColors(overlayColor, backgroundColor);
    }

    @ColorInt
    public static int layer(@ColorInt int backgroundColor, @ColorInt int overlayColor, @FloatRange(from = 0.0D,to = 1.0D) float overlayAlpha) {
        // Example: an overlay alpha of 255 with overlayAlpha 0.5 gives round(127.5) = 128, the
        // alpha the overlay is composited with.
        overlayAlpha = (float)Math.round((float)Color.alpha(overlayColor) * overlayAlpha);
        return layer(backgroundColor, ColorUtils.setAlphaComponent(overlayColor, (int)overlayAlpha));
    }

    @ColorInt
    public static int layer(@NonNull View view, @AttrRes int backgroundAttr, @AttrRes int overlayAttr) {
        return layer(view, backgroundAttr, overlayAttr, 1.0F);
    }

    @ColorInt
    public static int layer(@NonNull View view, @AttrRes int backgroundAttr, @AttrRes int overlayAttr, @FloatRange(from = 0.0D,to = 1.0D) float overlayAlpha) {
        // Both attributes must resolve, since the throwing getColor is used for each.
        return layer(getColor(view, backgroundAttr), getColor(view, overlayAttr), overlayAlpha);
    }

}
