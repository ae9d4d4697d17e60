package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import compose.helpers.ComposeNodes;

import kotlin.jvm.functions.Function2;

public abstract class NodeContentHelper {
    public static Function2 setNodeContent(ComposeUiNode.Companion nodeKey, Composer composer, MeasurePolicy nodeComposable, Composer changedContent, CompositionLocalMap nodeContent) {
        // Both set calls run in this order before the key-hash setter is read and returned.
        ComposeNodes.set(composer, nodeComposable, nodeKey.getSetMeasurePolicy());
        ComposeNodes.set(changedContent, nodeContent, nodeKey.getSetResolvedCompositionLocals());
        return nodeKey.getSetCompositeKeyHash();
    }
}
