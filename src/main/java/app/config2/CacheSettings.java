package app.config2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The default cache settings (CacheConfig.DEFAULT). */
public final class CacheSettings {
    public CacheSettings(DefaultConstructorMarker marker) {
    }
}
