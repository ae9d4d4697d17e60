package msl.message;

/** Decoder of this package's hidden strings; with no key it gives its input back. */
public final class UrlKey {
    public static String of(String s) {
        return s;
    }
}
