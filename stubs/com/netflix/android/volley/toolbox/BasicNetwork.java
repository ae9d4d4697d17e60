// Stub: the network of the SDK's request-queue fork (not on any registry); hands on to
// com.android.volley.toolbox.BasicNetwork. c is the fork's switch for bandwidth-limited reads.
package com.netflix.android.volley.toolbox;

import com.android.volley.toolbox.BaseHttpStack;

public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork {
    public static boolean c;

    public BasicNetwork(BaseHttpStack stack) {
        super(stack);
    }
}
