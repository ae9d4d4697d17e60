package codec;

/** Stand-in for the MSL encoder formats; JSON is the one this stand-in writes. */
public enum MessageOptions {
    JSON
}
