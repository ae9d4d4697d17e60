package app.msl.data;

/** The data schemes the MSL client handles. */
public enum DataSchemes {
    DEFAULT
}
