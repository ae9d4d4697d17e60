// Stub: the fork's no-op cache; hands on to com.android.volley.toolbox.NoCache.
package com.netflix.android.volley.toolbox;

public class NoCache extends com.android.volley.toolbox.NoCache {
}
