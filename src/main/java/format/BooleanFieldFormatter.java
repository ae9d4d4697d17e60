package format;

/** Ends a toString with a boolean field and the closing character. */
public final class BooleanFieldFormatter {
    public static String format(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
