package cache;

/** The key of an MSL session's crypto context (its master token). */
public class CacheKey {
}
