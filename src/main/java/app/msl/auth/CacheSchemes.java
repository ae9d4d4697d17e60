package app.msl.auth;

/** The key-exchange schemes the MSL client handles. */
public enum CacheSchemes {
    KEY, USER
}
