package keys;

/** MSL message data an error can carry (the context of an MslException). */
public interface CacheKey {
}
