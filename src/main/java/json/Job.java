/*
 * Reads a whole JSON text from a Reader and converts values between org.json types and this
 * package's wrappers, ParameterBuilder for objects and ReportButton for arrays. Both wrappers
 * parse job.text, pass each element through toValue when reading and through toJson when writing,
 * so nesting is wrapped at every depth.
 */
package json;

import java.io.IOException;
import java.io.Reader;

/** The JSON text source a ParameterBuilder or ReportButton is read from. */
public class Job {
    final String text;

    /**
     * Reads the whole reader in 4096-char chunks without closing it; an IOException becomes an
     * unchecked IllegalArgumentException.
     */
    public Job(Reader reader) {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        try {
            for (int n; (n = reader.read(buf)) != -1; ) sb.append(buf, 0, n);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        text = sb.toString();
    }

    static Object toValue(Object o) {
        if (o instanceof org.json.JSONObject) return new ParameterBuilder((org.json.JSONObject) o);
        if (o instanceof org.json.JSONArray) return new ReportButton((org.json.JSONArray) o);
        return o == org.json.JSONObject.NULL ? ParameterBuilder.NULL : o;
    }

    static Object toJson(Object o) {
        if (o instanceof ParameterBuilder) return ((ParameterBuilder) o).toJson();
        if (o instanceof ReportButton) return ((ReportButton) o).toJson();
        return o == null || o == ParameterBuilder.NULL ? org.json.JSONObject.NULL : o;
    }
}
