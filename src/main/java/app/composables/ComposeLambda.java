/*
 * Captures twelve arguments at construction and, when Compose invokes it with a Composer, passes
 * them all to ThemedScaffoldKt.ThemedScaffold and returns Unit.
 */
package app.composables;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compose.helpers.ComposeInternals;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that forwards its captured arguments to ThemedSurface.
 */
public final class ComposeLambda implements Function2 {

    public final int flags;
    public final long lowerBound;
    /**
     * invoke does not pass this value through unchanged: it sets the lowest bit and runs the
     * result through ComposeInternals.updateChangedFlags first.
     */
    public final int itemCount;
    public final WindowInsets layoutPolicy;
    public final Function2 headerContent;
    public final long upperBound;
    public final int spacing;
    public final Function3 contentLambda;
    public final Function2 trailingContent;
    public final Function2 leadingContent;
    public final Function2 footerContent;
    public final Modifier modifier;

    public ComposeLambda(Modifier modifier, Function2 leadingContent, Function2 trailingContent, Function2 headerContent, Function2 footerContent, int flags, long lowerBound, long upperBound, WindowInsets layoutPolicy, Function3 contentLambda, int itemCount, int spacing) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.flags = flags;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.layoutPolicy = layoutPolicy;
        this.contentLambda = contentLambda;
        this.itemCount = itemCount;
        this.spacing = spacing;
    }

    /**
     * Compose calls this with the Composer as arg1 and an Integer as arg2. The casts throw
     * ClassCastException if other types arrive.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Integer rawInt = (Integer) arg2;

        // The argument order differs from the field declaration order. The composer goes right
        // after contentLambda, then the adjusted itemCount value, and spacing comes last. Keep
        // this order matched to ThemedScaffold's parameter list.
        ThemedScaffoldKt.ThemedScaffold(
            this.modifier, this.leadingContent, this.trailingContent, this.headerContent,
            this.footerContent, this.flags, this.lowerBound, this.upperBound,
            this.layoutPolicy, this.contentLambda, composer,
            ComposeInternals.updateChangedFlags(this.itemCount | 1), this.spacing);
        // Unit.INSTANCE is the value Kotlin callers of a Unit-returning Function2 expect back.
        return kotlin.Unit.INSTANCE;
    }
}
