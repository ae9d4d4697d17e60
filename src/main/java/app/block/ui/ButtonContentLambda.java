/*
 * Captures every argument of a button's composable call and, when invoked with a composer and an
 * int, passes them unchanged to SocialsBottomSheetKt.updateSocialsAction and returns its result.
 * The object holds nothing beyond its final fields, so each invoke repeats the same call with the
 * same captured values.
 */
package app.block.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.p_2;

import app.iconbutton.RequestNgpLogoutContinuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final p_2 modifier;
    public final boolean selected;
    public final String contentDescription;
    public final Function0 onLongClick;
    public final RequestNgpLogoutContinuation icon;
    public final Function0 onClick;
    public final int mask1;

    public final boolean checked;
    public final String label;
    public final int mask2;
    public final boolean enabled;

    /**
     * Parameter order differs from field order, and invoke passes the values in this constructor
     * order, so a new argument must take the same slot in both places.
     */
    public ButtonContentLambda(
        String label,
        RequestNgpLogoutContinuation icon,
        boolean enabled,
        boolean selected,
        boolean checked,
        Function0 onClick,
        String contentDescription,
        p_2 modifier,
        Function0 onLongClick,
        int mask1,
        int mask2
    ) {
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    /**
     * Both arguments arrive as Object, so a first argument that is not a Composer or a second that
     * is not an Integer throws ClassCastException before the call is made.
     */
    @Override  // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        return SocialsBottomSheetKt.updateSocialsAction(
                label,
                icon,
                enabled,
                selected,
                checked,
                onClick,
                contentDescription,
                modifier,
                onLongClick,
                mask1,
                mask2,
                (Composer) composer,
                (Integer) changed
        );
    }
}
