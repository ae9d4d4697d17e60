package app.graphql.types;

import com.apollographql.apollo3.api.y0_2;

public abstract class AppendUtil {
    /**
     * Mutates sb and returns its whole contents. For example, "a," plus a value printing "b" and
     * ',' gives "a,b,".
     */
    public static String appendWithSeparator(StringBuilder sb, y0_2 value, char c) {
        sb.append(value);
        sb.append(c);
        String result = sb.toString();
        return result;
    }
}
