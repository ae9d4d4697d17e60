/*
 * Appends the string form of value and then c to sb, mutating it, and returns all of sb's
 * contents, including anything it held before.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.Optional;

public abstract class AppendUtil {
    public static java.lang.String appendWithSeparator(StringBuilder sb, Optional value, char c) {
        sb.append(value);
        sb.append(c);
        java.lang.String result = sb.toString();
        return result;
    }
}
