package app.logging;

/** Decoder of this package's hidden strings; with no key it gives its input back. */
public final class AchievementAdapter {
    private AchievementAdapter() {
    }

    public static String decode(String s) {
        return s;
    }
}
