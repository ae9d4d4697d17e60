package app.msl.auth;

/** The entity-authentication schemes the MSL client handles. */
public enum EntitySchemes {
    ENTITY
}
