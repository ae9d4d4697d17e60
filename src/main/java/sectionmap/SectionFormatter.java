package sectionmap;

import java.util.List;

/** Ends a toString with a list field and the closing character. */
public final class SectionFormatter {
    public static String appendClosing(StringBuilder sb, List value, char close) {
        return sb.append(value).append(close).toString();
    }
}
