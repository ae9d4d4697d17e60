/*
 * Holds the arguments of a relationship sheet's composable call and, when invoked with a composer
 * and an int, hands them to RelationshipSheetKt.updateRelationshipSheet in the order the
 * constructor received them, returning its result.
 */
package app.block.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.p_2;

import com.netflix.cl.model.AppView;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import loading.LoadResult;

import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.d_2;

public final class ScreenContentLambda implements Function2 {
    public final ClEventHandler clEventHandler;
    public final UiEventHandler uiEventHandler;
    public final d_2 items;
    public final AppView appView;
    public final LoadResult state;
    public final Function2 content;
    public final p_2 modifier;
    public final int mask1;
    public final int mask2;

    /**
     * The names shift here: parameter mask0 is stored in field mask1, parameter mask1 in field
     * mask2, and type becomes state, so invoke's mask1 and mask2 are the first and second masks
     * passed in.
     */
    public ScreenContentLambda(
        LoadResult type,
        UiEventHandler uiEvents,
        ClEventHandler clEvents,
        AppView appView,
        d_2 immutableList,
        p_2 modifier,
        Function2 content,
        int mask0,
        int mask1
    ) {
        this.state = type;
        this.uiEventHandler = uiEvents;
        this.clEventHandler = clEvents;
        this.appView = appView;
        this.items = immutableList;
        this.modifier = modifier;
        this.content = content;
        this.mask1 = mask0;
        this.mask2 = mask1;
    }

    /**
     * A composer that is not a Composer, or a changed value that is not an Integer, throws
     * ClassCastException.
     */
    @Override  // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        return RelationshipSheetKt.updateRelationshipSheet(
                state, uiEventHandler, clEventHandler, appView, items, modifier, content, mask1, mask2,
                (Composer) composer, (Integer) changed
        );
	}
}
