/*
 * Shared cache constants: a six-hour span in milliseconds and default settings.
 */
package app.config2;

import java.util.concurrent.TimeUnit;

public abstract class CacheConfig {
  public static final long SIX_HOURS_MILLIS = TimeUnit.HOURS.toMillis(6L);

  public static final CacheSettings DEFAULT = new CacheSettings(null);
}
