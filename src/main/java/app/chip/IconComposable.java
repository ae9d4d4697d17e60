/*
 * Packs fourteen chip-icon arguments into an immutable Function2 so a composer can run the chip
 * icon call again. The constructor captures each value once. invoke hands them back unchanged,
 * together with the composer and an int flag, to ChipKt.updateChipContents and returns that call's
 * result.
 */
package app.chip;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.p_2;

import com.netflix.hawkins.consumer.icons.HawkinsIcon;

import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final IconStyle iconStyle;
    public final long tint;
    public final float size;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final IconConfig colors;
    public final IconData shape;
    public final HawkinsIcon icon;
    public final String contentDescription;
    public final long contentColor;
    public final p_2 modifier;
    public final int iconFlags;
    /**
     * changedBits and defaultBits are fixed at construction and passed through separately from the
     * int that invoke receives, so the two kinds of flag must not be swapped.
     */
    public final int changedBits;
    public final int defaultBits;

    public IconComposable(IconStyle iconStyle, long tint, float size, boolean isEnabled, boolean isChecked, IconConfig colors, IconData shape, HawkinsIcon icon, String contentDescription, long contentColor, p_2 modifier, int iconFlags, int changedBits, int defaultBits) {
        this.iconStyle = iconStyle;
        this.tint = tint;
        this.size = size;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.colors = colors;
        this.shape = shape;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.iconFlags = iconFlags;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedBitsObject) {
        t_2 part = (t_2) composer;
        // The second argument must be an Integer: any other type fails the cast and null fails
        // unboxing with NullPointerException, before updateChipContents is called.
        int changedBit = (Integer) changedBitsObject;
        return ChipKt.updateChipContents(iconStyle, tint, size, isEnabled, isChecked, colors, shape, icon, contentDescription, contentColor, modifier, iconFlags, changedBits, defaultBits, part, changedBit);
    }
}
