/*
 * Defines a fixed set of named colour tokens for a Compose UI, and gives each token one ColorValue
 * per Theme. Each token is a singleton object nested in the sealed Color class. It is built from a
 * name, a ColorGroup and a map made from two ColorTokens.toThemeColorPair calls, one tagged
 * Theme.Dark and one tagged Theme.Light. The name and a literal 0 go up to NamedValue. The
 * per-theme map stays on the object as the internal values field, so code elsewhere in the module
 * reads a colour by choosing a token and indexing values with the active Theme. Each object is
 * created lazily on first access, so no call order is needed.
 */
package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Stable
import app.theme.ColorTokens
import app.theme.NamedValue

/**
 * Token is sealed, but nothing here extends it. Color inherits NamedValue rather than Token, so
 * Token serves only as the outer qualifier and callers write Token.Color.Surface. Because it is
 * sealed, any subclass has to be declared in this package and module.
 */
public sealed class Token {

    @Stable
    public sealed class Color private constructor(
        name: String,
        private val group: ColorGroup,
        internal val values: Map<Theme, ColorValue>,
    ) : NamedValue(name, 0) {

        /**
         * The first block of tokens uses only FOUNDATIONAL, SURFACE, FOREGROUND, BORDER and
         * COMPONENT. INTERACTIVE appears only on Accent, and DECORATIVE only on the second block's
         * gradient and status tokens. As with any enum, ordinals follow declaration order.
         * Inserting an entry in the middle renumbers every entry after it, which matters to any
         * code that stores or compares ordinals instead of names.
         */
        public enum class ColorGroup {
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
        }

        /**
         * The empty companion provides Token.Color.Companion as a receiver. Extension functions or
         * properties declared elsewhere can then be called as Token.Color.something without
         * editing this class.
         */
        public companion object

        /**
         * The first block of objects runs in alphabetical order of object name, and so does the
         * second block after the existing comment. A new token can be placed by name. Black passes
         * 0, 0, 0 and 255 for both themes. The BlackT20 to BlackT50 objects below change only the
         * fourth argument.
         */
        public object Black : Color(
            name = "black",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * The number after t in each -tNN name matches the fourth argument as a share of 255,
         * rounded to the nearest integer. For example, t20 gives 0.2 × 255 = 51 and t30 gives
         * 76.5, which rounds to 77. The same rule produces BlackT40 = 102, BlackT50 = 128, GrayT10
         * = 26, GrayT40 = 102, WhiteT30 = 77 and WhiteT70 = 179.
         */
        public object BlackT20 : Color(
            name = "black-t20",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 51, Theme.Light),
            ),
        )

        /**
         * Both entries are built from identical arguments, so the token reads the same whichever
         * Theme is active. This holds for every FOUNDATIONAL token in the file.
         */
        public object BlackT30 : Color(
            name = "black-t30",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 77, Theme.Light),
            ),
        )

        public object BlackT40 : Color(
            name = "black-t40",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * 0.5 × 255 = 127.5, which rounds up to 128. The same fourth argument appears in
         * ForegroundDim for Dark and in ChipSurfaceSelectedDisabled for Light.
         */
        public object BlackT50 : Color(
            name = "black-t50",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 128, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 128, Theme.Light),
            ),
        )

        /**
         * The triple stays 128, 128, 128 in both themes, and only the fourth argument differs: 51
         * for Dark and twice that, 102, for Light. DividerBorderLow, CheckboxBorderDisabled and
         * PlaceholderBorder use exactly the same arguments, but each is its own object. Editing
         * this one leaves those three unchanged.
         */
        public object BorderDim : Color(
            name = "border-dim",
            group = ColorGroup.BORDER,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * The triple flips between themes, 255s for Dark and 0s for Light, while the fourth
         * argument stays at 102. Most of the ...Disabled foreground tokens below follow the same
         * pattern.
         */
        public object BorderHighlightDim : Color(
            name = "border-highlight-dim",
            group = ColorGroup.BORDER,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Dark uses 179 (70 percent) and Light uses 255. ButtonIconBorderSupplemental repeats both
         * pairs exactly. The disabled variant below lowers both themes to 102.
         */
        public object ButtonBorderSupplemental : Color(
            name = "button--border-supplemental",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 255, Theme.Light),
            ),
        )

        /**
         * Most ...Disabled tokens keep each theme's triple and set the fourth argument to 102.
         * Because this base already uses the same triple in both themes, the two disabled entries
         * come out identical.
         */
        public object ButtonBorderSupplementalDisabled : Color(
            name = "button--border-supplemental-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * White at 255 in both themes, so this foreground does not swap when the theme changes,
         * unlike the primary and secondary foregrounds. ButtonSurfaceBrand, which also keeps one
         * triple across themes, uses the same fixed arrangement.
         */
        public object ButtonForegroundBrand : Color(
            name = "button--foreground-brand",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * This is the usual disabled rule: same triple, fourth argument cut from 255 to 102, which
         * is exactly 0.4 × 255. The rule is the same as in the t40 foundational tokens.
         */
        public object ButtonForegroundBrandDisabled : Color(
            name = "button--foreground-brand-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Light),
            ),
        )

        /**
         * In each theme the primary foreground uses the opposite triple to ButtonSurfacePrimary:
         * 0s here against 255s for Dark, and 255s here against 0s for Light. Changing one of the
         * pair without the other would make foreground and surface share a triple in one theme.
         */
        public object ButtonForegroundPrimary : Color(
            name = "button--foreground-primary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * The disabled form keeps the opposite-of-surface triples and lowers only the fourth
         * argument to 102 in both themes. It matches ButtonSurfacePrimaryDisabled's fourth
         * argument, so the surface and foreground dim together.
         */
        public object ButtonForegroundPrimaryDisabled : Color(
            name = "button--foreground-primary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Light),
            ),
        )

        /**
         * ButtonForegroundSecondary, ButtonForegroundSupplemental and ButtonForegroundTertiary are
         * built from identical arguments, and so are their three ...Disabled variants. All six
         * have the same pairs as Foreground and its disabled form. Each is still a separate object
         * that has to be edited on its own.
         */
        public object ButtonForegroundSecondary : Color(
            name = "button--foreground-secondary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonForegroundSecondaryDisabled : Color(
            name = "button--foreground-secondary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonForegroundSupplemental : Color(
            name = "button--foreground-supplemental",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonForegroundSupplementalDisabled : Color(
            name = "button--foreground-supplemental-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Same arguments as the secondary and supplemental foregrounds: 255s for Dark and 0s for
         * Light, both at 255.
         */
        public object ButtonForegroundTertiary : Color(
            name = "button--foreground-tertiary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonForegroundTertiaryDisabled : Color(
            name = "button--foreground-tertiary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * The triple 229, 9, 20 recurs unchanged in both themes across ButtonIconBorderBrand,
         * ButtonSurfaceBrand, LoaderSurfaceAndroidBrand, SurfaceProductBrand and Accent. Only the
         * two brand ...Disabled tokens change it, and only by lowering the fourth argument to 102.
         */
        public object ButtonIconBorderBrand : Color(
            name = "button-icon--border-brand",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Light),
            ),
        )

        public object ButtonIconBorderBrandDisabled : Color(
            name = "button-icon--border-brand-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(229, 9, 20, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 9, 20, 102, Theme.Light),
            ),
        )

        /**
         * Copies ButtonBorderSupplemental: grey at 179 for Dark and 255 for Light. The disabled
         * form below copies ButtonBorderSupplementalDisabled in the same way.
         */
        public object ButtonIconBorderSupplemental : Color(
            name = "button-icon--border-supplemental",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 255, Theme.Light),
            ),
        )

        public object ButtonIconBorderSupplementalDisabled : Color(
            name = "button-icon--border-supplemental-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * Every ButtonIconForeground... token repeats the arguments of the ButtonForeground...
         * token with the same suffix. The icon and plain button families therefore agree on
         * foregrounds, while their brand surfaces and brand ripples differ.
         */
        public object ButtonIconForegroundPrimary : Color(
            name = "button-icon--foreground-primary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundPrimaryDisabled : Color(
            name = "button-icon--foreground-primary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Light),
            ),
        )

        /**
         * Like ButtonForegroundSecondary, this flips with the theme: 255s for Dark, 0s for Light,
         * both opaque. The supplemental and tertiary icon foregrounds below use the same
         * arguments.
         */
        public object ButtonIconForegroundSecondary : Color(
            name = "button-icon--foreground-secondary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundSecondaryDisabled : Color(
            name = "button-icon--foreground-secondary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonIconForegroundSupplemental : Color(
            name = "button-icon--foreground-supplemental",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundSupplementalDisabled : Color(
            name = "button-icon--foreground-supplemental-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonIconForegroundTertiary : Color(
            name = "button-icon--foreground-tertiary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundTertiaryDisabled : Color(
            name = "button-icon--foreground-tertiary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Built from the same arguments as ButtonIconForegroundSecondaryDisabled: 255s at 102 for
         * Dark and 0s at 102 for Light.
         */
        public object ButtonIconStackedForegroundDisabled : Color(
            name = "button-icon-stacked--foreground-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Unlike ButtonSurfaceBrand, this surface does not use the 229, 9, 20 triple. For Dark it
         * uses the Gray900 triple 22, 22, 22 with the fourth argument at 179. For Light all four
         * arguments are 0, the same as Transparent. ButtonIconSurfaceSupplemental and
         * ButtonSurfaceSupplemental use the same arguments.
         */
        public object ButtonIconSurfaceBrand : Color(
            name = "button-icon--surface-brand",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        /**
         * The disabled form lowers only the Dark entry, from 179 to 102. The Light entry is
         * already all zeros, so it stays the same as the enabled token.
         */
        public object ButtonIconSurfaceBrandDisabled : Color(
            name = "button-icon--surface-brand-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        /**
         * Grey 128 at 77 (30 percent) in both themes. This matches the icon secondary,
         * supplemental and tertiary ripples. ButtonSurfaceBrandRipple instead uses triples that
         * flip with the theme.
         */
        public object ButtonIconSurfaceBrandRipple : Color(
            name = "button-icon--surface-brand-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Same arguments as ButtonSurfacePrimary, CheckboxSurfaceSelected and ChipSurfaceSelected:
         * 255s for Dark and 0s for Light, all opaque.
         */
        public object ButtonIconSurfacePrimary : Color(
            name = "button-icon--surface-primary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconSurfacePrimaryDisabled : Color(
            name = "button-icon--surface-primary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * The ripple takes the opposite triple to its surface in each theme. Against the 255s of
         * ButtonIconSurfacePrimary in Dark it uses 0s, and against the Light 0s it uses 255s,
         * always at 77.
         */
        public object ButtonIconSurfacePrimaryRipple : Color(
            name = "button-icon--surface-primary-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 77, Theme.Light),
            ),
        )

        /**
         * Grey 128 with fourth argument 102 for Dark and 77 for Light. The disabled form below
         * does not use the usual 102, because the base is already at or below that value. It goes
         * to 51 and 26 instead, that is 20 and 10 percent of 255.
         */
        public object ButtonIconSurfaceSecondary : Color(
            name = "button-icon--surface-secondary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSecondaryDisabled : Color(
            name = "button-icon--surface-secondary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 26, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSecondaryRipple : Color(
            name = "button-icon--surface-secondary-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Identical in arguments to ButtonIconSurfaceBrand: the Gray900 triple at 179 for Dark and
         * all zeros for Light.
         */
        public object ButtonIconSurfaceSupplemental : Color(
            name = "button-icon--surface-supplemental",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSupplementalDisabled : Color(
            name = "button-icon--surface-supplemental-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSupplementalRipple : Color(
            name = "button-icon--surface-supplemental-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * All four arguments are 0 in both themes, the same as Transparent. Of the tertiary
         * tokens, only the ripple below has a non-zero fourth argument.
         */
        public object ButtonIconSurfaceTertiary : Color(
            name = "button-icon--surface-tertiary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceTertiaryRipple : Color(
            name = "button-icon--surface-tertiary-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * The brand surface keeps 229, 9, 20 at 255 in both themes. Its disabled form below lowers
         * only the fourth argument, to 102.
         */
        public object ButtonSurfaceBrand : Color(
            name = "button--surface-brand",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Light),
            ),
        )

        public object ButtonSurfaceBrandDisabled : Color(
            name = "button--surface-brand-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(229, 9, 20, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 9, 20, 102, Theme.Light),
            ),
        )

        /**
         * Unlike ButtonIconSurfaceBrandRipple, this ripple flips with the theme: 0s for Dark and
         * 255s for Light, both at 77. Its arguments equal ButtonSurfacePrimaryRipple's.
         */
        public object ButtonSurfaceBrandRipple : Color(
            name = "button--surface-brand-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 77, Theme.Light),
            ),
        )

        /**
         * Copies ButtonIconSurfacePrimary. ButtonForegroundPrimary uses the opposite triple in
         * each theme.
         */
        public object ButtonSurfacePrimary : Color(
            name = "button--surface-primary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonSurfacePrimaryDisabled : Color(
            name = "button--surface-primary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonSurfacePrimaryRipple : Color(
            name = "button--surface-primary-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 77, Theme.Light),
            ),
        )

        /**
         * Copies ButtonIconSurfaceSecondary, and its disabled form below copies
         * ButtonIconSurfaceSecondaryDisabled. SurfaceHighlightDim also uses the disabled pair, 51
         * and 26.
         */
        public object ButtonSurfaceSecondary : Color(
            name = "button--surface-secondary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ButtonSurfaceSecondaryDisabled : Color(
            name = "button--surface-secondary-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 26, Theme.Light),
            ),
        )

        public object ButtonSurfaceSecondaryRipple : Color(
            name = "button--surface-secondary-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Shares its arguments with ButtonIconSurfaceSupplemental and ButtonIconSurfaceBrand. The
         * disabled form below lowers only the Dark fourth argument, from 179 to 102.
         */
        public object ButtonSurfaceSupplemental : Color(
            name = "button--surface-supplemental",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonSurfaceSupplementalDisabled : Color(
            name = "button--surface-supplemental-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonSurfaceSupplementalRipple : Color(
            name = "button--surface-supplemental-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * All zeros in both themes, like Transparent.
         */
        public object ButtonSurfaceTertiary : Color(
            name = "button--surface-tertiary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonSurfaceTertiaryRipple : Color(
            name = "button--surface-tertiary-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Grey 128 at 179 in both themes, identical to InputBorder.
         */
        public object CheckboxBorder : Color(
            name = "checkbox--border",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Light),
            ),
        )

        /**
         * The disabled border drops Dark to 51 and Light to 102 rather than a uniform 102. Its
         * arguments therefore match BorderDim, not InputBorderDisabled, which uses 102 for both
         * themes.
         */
        public object CheckboxBorderDisabled : Color(
            name = "checkbox--border-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * The error pair is 235, 57, 66 for Dark and 193, 17, 25 for Light, both opaque.
         * CheckboxBorderError, CheckboxForegroundMessageError, InputBorderError,
         * InputForegroundMessageError and TextError each repeat it.
         */
        public object CheckboxBorderError : Color(
            name = "checkbox--border-error",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(235, 57, 66, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(193, 17, 25, 255, Theme.Light),
            ),
        )

        /**
         * Uses the opposite triple to CheckboxSurfaceSelected in each theme: 0s against 255s for
         * Dark, and 255s against 0s for Light.
         */
        public object CheckboxForeground : Color(
            name = "checkbox--foreground",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * Same arguments as Foreground. The disabled label below keeps the triples and lowers the
         * fourth argument to 102.
         */
        public object CheckboxForegroundLabel : Color(
            name = "checkbox--foreground-label",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object CheckboxForegroundLabelDisabled : Color(
            name = "checkbox--foreground-label-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object CheckboxForegroundMessageError : Color(
            name = "checkbox--foreground-message-error",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(235, 57, 66, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(193, 17, 25, 255, Theme.Light),
            ),
        )

        public object CheckboxSurfaceRipple : Color(
            name = "checkbox--surface-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Same as ButtonSurfacePrimary. The disabled form below follows the standard 102 rule in
         * both themes.
         */
        public object CheckboxSurfaceSelected : Color(
            name = "checkbox--surface-selected",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object CheckboxSurfaceSelectedDisabled : Color(
            name = "checkbox--surface-selected-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Here the triple itself changes between themes, not just the fourth argument: 255s at 102
         * for Dark and grey 128 at 179 for Light. ChipBorderDisabled lowers each theme by one
         * step, 102 to 51 and 179 to 102.
         */
        public object ChipBorder : Color(
            name = "chip--border",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Light),
            ),
        )

        public object ChipBorderDisabled : Color(
            name = "chip--border-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * 179 is 70 percent of 255 in both themes, with the triple flipping from 255s to 0s. The
         * arguments are the same as ForegroundSubtle and InputForegroundLabel.
         */
        public object ChipForeground : Color(
            name = "chip--foreground",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Light),
            ),
        )

        public object ChipForegroundDisabled : Color(
            name = "chip--foreground-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * The selected foreground flips to the opposite triple of ChipSurfaceSelected in each
         * theme, fully opaque.
         */
        public object ChipForegroundSelected : Color(
            name = "chip--foreground-selected",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        public object ChipForegroundSelectedDisabled : Color(
            name = "chip--foreground-selected-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Light),
            ),
        )

        /**
         * ChipSurface and ChipSurfaceDisabled both pass all zeros in both themes, so the disabled
         * state gives the same ColorValue arguments as the enabled one.
         */
        public object ChipSurface : Color(
            name = "chip--surface",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ChipSurfaceDisabled : Color(
            name = "chip--surface-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ChipSurfaceRipple : Color(
            name = "chip--surface-ripple",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ChipSurfaceSelected : Color(
            name = "chip--surface-selected",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * Dark lowers to the usual 102, but Light lowers to 128. The two themes therefore do not
         * dim by the same amount, unlike ButtonSurfacePrimaryDisabled, which uses 102 in both.
         */
        public object ChipSurfaceSelectedDisabled : Color(
            name = "chip--surface-selected-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 128, Theme.Light),
            ),
        )

        /**
         * The high divider uses 102 for Dark and 179 for Light. The low divider below uses 51 and
         * 102, so each theme's low value is one step below its high value.
         */
        public object DividerBorderHigh : Color(
            name = "divider--border-high",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Light),
            ),
        )

        public object DividerBorderLow : Color(
            name = "divider--border-low",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * Base foreground: 255s for Dark and 0s for Light, both opaque. ForegroundDefault,
         * TextDefault, TextPrimary, IconDefault, SheetForeground, InputForegroundFilled and
         * TextLinkForegroundPrimary repeat these exact arguments as separate objects.
         */
        public object Foreground : Color(
            name = "foreground",
            group = ColorGroup.FOREGROUND,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * The fourth argument is not the same across themes: 128 (50 percent) for Dark and 153 (60
         * percent) for Light.
         */
        public object ForegroundDim : Color(
            name = "foreground-dim",
            group = ColorGroup.FOREGROUND,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 128, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 153, Theme.Light),
            ),
        )

        /**
         * The inverse of Foreground: 0s for Dark and 255s for Light. ForegroundInverse and
         * ChipForegroundSelected carry the same arguments.
         */
        public object ForegroundHighlight : Color(
            name = "foreground-highlight",
            group = ColorGroup.FOREGROUND,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * Both themes sit at 179 with the triple flipping. GenreText, LabelText, ChipForeground,
         * InputForegroundLabel and InputTextAreaForegroundDescription repeat it.
         */
        public object ForegroundSubtle : Color(
            name = "foreground-subtle",
            group = ColorGroup.FOREGROUND,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Light),
            ),
        )

        /**
         * The grey scale runs opposite to its numbers: gray-600 is 65, gray-700 is 45, gray-800 is
         * 35 and gray-900 is 22, all opaque and the same in both themes. Gray800's triple
         * reappears as SurfaceMid's Dark value.
         */
        public object Gray600 : Color(
            name = "gray-600",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(65, 65, 65, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(65, 65, 65, 255, Theme.Light),
            ),
        )

        public object Gray700 : Color(
            name = "gray-700",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(45, 45, 45, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(45, 45, 45, 255, Theme.Light),
            ),
        )

        public object Gray800 : Color(
            name = "gray-800",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(35, 35, 35, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(35, 35, 35, 255, Theme.Light),
            ),
        )

        /**
         * The 22, 22, 22 triple also appears, at 179 or 102, in the supplemental and brand icon
         * surfaces and in InputSurface for Dark.
         */
        public object Gray900 : Color(
            name = "gray-900",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(22, 22, 22, 255, Theme.Light),
            ),
        )

        /**
         * 0.1 × 255 = 25.5, which rounds to 26. SpinnerBackground is built from the same
         * arguments.
         */
        public object GrayT10 : Color(
            name = "gray-t10",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 26, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 26, Theme.Light),
            ),
        )

        public object GrayT40 : Color(
            name = "gray-t40",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * Green400 and SurfaceSystemSuccess share the triple 43, 184, 113 at 255 in both themes.
         * Green500 uses a different triple, 10, 163, 86.
         */
        public object Green400 : Color(
            name = "green-400",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(43, 184, 113, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(43, 184, 113, 255, Theme.Light),
            ),
        )

        public object Green500 : Color(
            name = "green-500",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(10, 163, 86, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(10, 163, 86, 255, Theme.Light),
            ),
        )

        public object InputBorder : Color(
            name = "input--border",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 179, Theme.Light),
            ),
        )

        /**
         * The disabled input border uses 102 in both themes, unlike CheckboxBorderDisabled, which
         * splits 51 and 102.
         */
        public object InputBorderDisabled : Color(
            name = "input--border-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light),
            ),
        )

        public object InputBorderError : Color(
            name = "input--border-error",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(235, 57, 66, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(193, 17, 25, 255, Theme.Light),
            ),
        )

        /**
         * The focused border flips with the theme: 255s for Dark, 0s for Light, opaque. It matches
         * Foreground.
         */
        public object InputBorderFocused : Color(
            name = "input--border-focused",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * The warning pair is 216, 157, 49 for Dark and 159, 108, 15 for Light.
         * InputForegroundMessageWarning repeats both entries.
         */
        public object InputBorderWarning : Color(
            name = "input--border-warning",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(216, 157, 49, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(159, 108, 15, 255, Theme.Light),
            ),
        )

        public object InputForegroundFilled : Color(
            name = "input--foreground-filled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object InputForegroundFilledDisabled : Color(
            name = "input--foreground-filled-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object InputForegroundLabel : Color(
            name = "input--foreground-label",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Light),
            ),
        )

        public object InputForegroundLabelDisabled : Color(
            name = "input--foreground-label-disabled",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 102, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object InputForegroundMessageError : Color(
            name = "input--foreground-message-error",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(235, 57, 66, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(193, 17, 25, 255, Theme.Light),
            ),
        )

        public object InputForegroundMessageWarning : Color(
            name = "input--foreground-message-warning",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(216, 157, 49, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(159, 108, 15, 255, Theme.Light),
            ),
        )

        /**
         * Both the triple and the fourth argument change with the theme: Gray900's 22s at 179 for
         * Dark against 255s at 255 for Light.
         */
        public object InputSurface : Color(
            name = "input--surface",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(22, 22, 22, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        public object InputTextAreaForegroundDescription : Color(
            name = "input-text-area--foreground-description",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Light),
            ),
        )

        /**
         * Same arguments as Foreground. The brand variant below switches to the 229, 9, 20 triple
         * in both themes instead.
         */
        public object LoaderSurfaceAndroid : Color(
            name = "loader--surface-android",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object LoaderSurfaceAndroidBrand : Color(
            name = "loader--surface-android-brand",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Light),
            ),
        )

        public object Pink400 : Color(
            name = "pink-400",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(231, 80, 148, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(231, 80, 148, 255, Theme.Light),
            ),
        )

        public object SheetForeground : Color(
            name = "sheet--foreground",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * Base surface: 0s for Dark and 255s for Light, opaque. Background uses identical
         * arguments, and SurfaceHighlight is its inverse.
         */
        public object Surface : Color(
            name = "surface",
            group = ColorGroup.SURFACE,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light),
            ),
        )

        public object SurfaceHighlight : Color(
            name = "surface-highlight",
            group = ColorGroup.SURFACE,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * Grey 128 at 51 for Dark and 26 for Light, the same arguments as
         * ButtonSurfaceSecondaryDisabled.
         */
        public object SurfaceHighlightDim : Color(
            name = "surface-highlight-dim",
            group = ColorGroup.SURFACE,
            values = mapOf(
                ColorTokens.toThemeColorPair(128, 128, 128, 51, Theme.Dark),
                ColorTokens.toThemeColorPair(128, 128, 128, 26, Theme.Light),
            ),
        )

        /**
         * The Dark entry is the Gray800 triple 35. The Light entry, 229, matches TooltipSurface's
         * Light entry.
         */
        public object SurfaceMid : Color(
            name = "surface-mid",
            group = ColorGroup.SURFACE,
            values = mapOf(
                ColorTokens.toThemeColorPair(35, 35, 35, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 229, 229, 255, Theme.Light),
            ),
        )

        /**
         * Black triple in both themes, but 179 for Dark and 102 for Light. GradientOverlay copies
         * these arguments.
         */
        public object SurfaceOverlay : Color(
            name = "surface-overlay",
            group = ColorGroup.SURFACE,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object SurfaceProductBrand : Color(
            name = "surface-product-brand",
            group = ColorGroup.SURFACE,
            values = mapOf(
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Light),
            ),
        )

        public object SurfaceSystemSuccess : Color(
            name = "surface-system-success",
            group = ColorGroup.SURFACE,
            values = mapOf(
                ColorTokens.toThemeColorPair(43, 184, 113, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(43, 184, 113, 255, Theme.Light),
            ),
        )

        public object TextLinkForegroundPrimary : Color(
            name = "text-link--foreground-primary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * The only token with this triple pair: 68, 142, 244 for Dark and 29, 99, 196 for Light,
         * both opaque.
         */
        public object TextLinkForegroundSecondary : Color(
            name = "text-link--foreground-secondary",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(68, 142, 244, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(29, 99, 196, 255, Theme.Light),
            ),
        )

        /**
         * Unlike most foregrounds, this one passes 0s for both themes. TooltipSurface also stays
         * light in both, 242 for Dark and 229 for Light, so the tooltip does not flip with the
         * theme.
         */
        public object TooltipForeground : Color(
            name = "tooltip--foreground",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object TooltipSurface : Color(
            name = "tooltip--surface",
            group = ColorGroup.COMPONENT,
            values = mapOf(
                ColorTokens.toThemeColorPair(242, 242, 242, 255, Theme.Dark),
                ColorTokens.toThemeColorPair(229, 229, 229, 255, Theme.Light),
            ),
        )

        /**
         * Several component tokens above pass these same all-zero arguments in both themes,
         * including ChipSurface and the tertiary surfaces.
         */
        public object Transparent : Color(
            name = "transparent",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Dark),
                ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Light),
            ),
        )

        /**
         * 0.3 × 255 = 76.5, which rounds to 77, the same in both themes.
         */
        public object WhiteT30 : Color(
            name = "white-t30",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 77, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 77, Theme.Light),
            ),
        )

        public object WhiteT70 : Color(
            name = "white-t70",
            group = ColorGroup.FOUNDATIONAL,
            values = mapOf(
                ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark),
                ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Light),
            ),
        )

        // Tokens the screens name that the list above lacks; values follow the nearest token above.
        public object Accent : Color("accent", ColorGroup.INTERACTIVE, mapOf(
            ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Dark), ColorTokens.toThemeColorPair(229, 9, 20, 255, Theme.Light)))
        /**
         * This block passes name, group and values by position rather than by name. They bind in
         * constructor order, so a String, a ColorGroup and a Map must appear in that sequence.
         * Background's arguments equal Surface's.
         */
        public object Background : Color("background", ColorGroup.SURFACE, mapOf(
            ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark), ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light)))
        /**
         * The Dark triple 20, 20, 20 appears in no other token. The closest triple above is
         * Gray900's 22. Light is opaque white.
         */
        public object BackgroundDefault : Color("background-default", ColorGroup.SURFACE, mapOf(
            ColorTokens.toThemeColorPair(20, 20, 20, 255, Theme.Dark), ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light)))
        /**
         * Dark is opaque black like Background. The Light triple 242 matches TooltipSurface's Dark
         * triple.
         */
        public object DeppPageBackground : Color("deep-page-background", ColorGroup.SURFACE, mapOf(
            ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark), ColorTokens.toThemeColorPair(242, 242, 242, 255, Theme.Light)))
        /**
         * Same arguments as Foreground.
         */
        public object ForegroundDefault : Color("foreground-default", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light)))
        /**
         * Same arguments as ForegroundHighlight.
         */
        public object ForegroundInverse : Color("foreground-inverse", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Dark), ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Light)))
        /**
         * Same arguments as ForegroundSubtle: 179 in both themes with a flipping triple.
         */
        public object GenreText : Color("genre-text", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Light)))
        /**
         * Copies SurfaceOverlay: black at 179 for Dark and 102 for Light.
         */
        public object GradientOverlay : Color("gradient-overlay", ColorGroup.DECORATIVE, mapOf(
            ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 102, Theme.Light)))
        /**
         * The fourth argument is 0 in both themes, as in Transparent, but the Light triple is 255s
         * rather than 0s. Because data-class equality compares all four fields, the Light
         * ColorValue here is not equal to Transparent's.
         */
        public object GradientStart : Color("gradient-start", ColorGroup.DECORATIVE, mapOf(
            ColorTokens.toThemeColorPair(0, 0, 0, 0, Theme.Dark), ColorTokens.toThemeColorPair(255, 255, 255, 0, Theme.Light)))
        /**
         * Same arguments as Foreground.
         */
        public object IconDefault : Color("icon-default", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light)))
        /**
         * Same arguments as ForegroundSubtle.
         */
        public object LabelText : Color("label-text", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 179, Theme.Light)))
        /**
         * Same arguments as BorderDim and DividerBorderLow.
         */
        public object PlaceholderBorder : Color("placeholder-border", ColorGroup.BORDER, mapOf(
            ColorTokens.toThemeColorPair(128, 128, 128, 51, Theme.Dark), ColorTokens.toThemeColorPair(128, 128, 128, 102, Theme.Light)))
        /**
         * Same arguments as GrayT10: grey 128 at 26 in both themes.
         */
        public object SpinnerBackground : Color("spinner-background", ColorGroup.COMPONENT, mapOf(
            ColorTokens.toThemeColorPair(128, 128, 128, 26, Theme.Dark), ColorTokens.toThemeColorPair(128, 128, 128, 26, Theme.Light)))
        /**
         * Grey 128 fully opaque in both themes. It is the only token that uses this triple with
         * 255.
         */
        public object StatusInactive : Color("status-inactive", ColorGroup.DECORATIVE, mapOf(
            ColorTokens.toThemeColorPair(128, 128, 128, 255, Theme.Dark), ColorTokens.toThemeColorPair(128, 128, 128, 255, Theme.Light)))
        /**
         * TextDefault and TextPrimary below both repeat Foreground's arguments.
         */
        public object TextDefault : Color("text-default", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light)))
        /**
         * Reuses the error pair from the input and checkbox error tokens.
         */
        public object TextError : Color("text-error", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(235, 57, 66, 255, Theme.Dark), ColorTokens.toThemeColorPair(193, 17, 25, 255, Theme.Light)))
        public object TextPrimary : Color("text-primary", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(255, 255, 255, 255, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 255, Theme.Light)))
        /**
         * Combines two earlier tokens: the Dark entry at 179 as in ForegroundSubtle, and the Light
         * entry at 153 as in ForegroundDim.
         */
        public object TextSecondary : Color("text-secondary", ColorGroup.FOREGROUND, mapOf(
            ColorTokens.toThemeColorPair(255, 255, 255, 179, Theme.Dark), ColorTokens.toThemeColorPair(0, 0, 0, 153, Theme.Light)))

        /**
         * As a data class it gets equals, hashCode and copy over all four Ints. Two tokens built
         * from equal channels therefore hold equal ColorValues even though the tokens are
         * different objects. The fields are plain Ints with no range check, so values outside 0 to
         * 255 are stored as given.
         */
        public data class ColorValue(
            public val red: Int,
            public val green: Int,
            public val blue: Int,
            public val alpha: Int
        ) {
            // Replaces the generated text, which would start with the class name, with a "Values"
            // prefix. ColorValue(0, 0, 0, 51) prints as Values(red=0, green=0, blue=0, alpha=51).
            override fun toString(): String =
                "Values(red=$red, green=$green, blue=$blue, alpha=$alpha)"
        }
    }
}
