package sectionmap;

/** Ends a toString with an int field and the closing character. */
public final class IntFieldFormatter {
    public static String format(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }
}
