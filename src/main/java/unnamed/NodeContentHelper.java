package unnamed;

import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.w4_2;
import androidx.compose.ui.layout.n0_2;
import androidx.compose.ui.node.g_2;

import kotlin.jvm.functions.Function2;

public abstract class NodeContentHelper {
    public static Function2 setNodeContent(g_2.a_2 nodeKey, t_2 composer, n0_2 nodeComposable, t_2 changedContent, e0_2 nodeContent) {
        // Both j calls run in this order before nodeKey.b() is read and returned.
        w4_2.j(composer, nodeComposable, nodeKey.f());
        w4_2.j(changedContent, nodeContent, nodeKey.h());
        return nodeKey.b();
    }
}
