/*
 * Builds a Kotlin pair keyed by theme, passing r, g, b and a to a new ColorValue in that order.
 */
package app.theme;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class ColorTokens {
    public static Pair<Theme, Token.Color.ColorValue> toThemeColorPair(int r, int g, int b, int a, Theme theme) {
        return TuplesKt.to(theme, new Token.Color.ColorValue(r, g, b, a));
    }
}
