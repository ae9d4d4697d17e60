/*
 * Stores every argument of one TextField call in final fields and replays the call when
 * Function2.invoke runs. invoke adds the two values it receives, casting them to t_2 and Integer,
 * and returns what TextFieldKt.TextField returns. The stored values never change after
 * construction.
 */
package app.textfield;

import androidx.compose.foundation.text.b0_2;
import androidx.compose.foundation.text.d0_2;
import androidx.compose.ui.text.input.b1_2;

import com.netflix.hawkins.consumer.tokens.Theme;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final androidx.compose.ui.p_2 modifier;
    public final boolean enabled;
    public final LineLimits lineLimits;
    public final String placeholder;
    public final IconSlot2 iconSlot;
    public final b1_2 visualTransformation;
    public final d0_2 keyboardOptions;
    public final b0_2 keyboardActions;
    public final androidx.compose.foundation.interaction.j_2 interactionSource;
    public final Theme theme;
    public final Integer maxLines;
    public final int flag1;
    public final int flag2;
    public final int flag3;

    public TextFieldContent(String value, String label, Function1 onValueChange, androidx.compose.ui.p_2 modifier, boolean enabled, LineLimits lineLimits, String placeholder, IconSlot2 leadingIcon, b1_2 visualTransformation, d0_2 keyboardOptions, b0_2 keyboardActions, androidx.compose.foundation.interaction.j_2 interactionSource, Theme theme, Integer maxLines, int flag1, int flag2, int flag3) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.lineLimits = lineLimits;
        this.placeholder = placeholder;
        // The constructor parameter leadingIcon is kept in the field iconSlot, which invoke passes
        // in the position right after placeholder.
        this.iconSlot = leadingIcon;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.interactionSource = interactionSource;
        this.theme = theme;
        this.maxLines = maxLines;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Order mirrors the constructor. lineLimits and placeholder sit where ButtonContent has
        // other arguments, so neither class's argument list can be reused for the other call. A p1
        // or p2 of the wrong type throws ClassCastException.
        return TextFieldKt.TextField(value, label, onValueChange, modifier, enabled, lineLimits, placeholder, iconSlot, visualTransformation, keyboardOptions, keyboardActions, interactionSource, theme, maxLines, flag1, flag2, flag3, (androidx.compose.runtime.t_2) p1, (Integer) p2);
    }
}
