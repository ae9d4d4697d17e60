/*
 * Wraps a JSON array as a mutable list, converting each element through Job.toValue when reading
 * and Job.toJson when writing, so nested objects and arrays appear as ParameterBuilder and
 * ReportButton. Parse and write failures surface as IllegalArgumentException.
 */
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/** A JSON array: values in order, read from and written as JSON text. */
public class ReportButton {
    public final List<Object> list = new ArrayList<>();

    public ReportButton() {
    }

    public ReportButton(Job job) {
        this(parse(job.text));
    }

    ReportButton(JSONArray json) {
        for (int i = 0; i < json.length(); i++) list.add(Job.toValue(json.opt(i)));
    }

    private static JSONArray parse(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * An index at or past the size, or an element that is not an object, throws
     * IllegalArgumentException with the index as message; a negative index reaches list.get and
     * throws its IndexOutOfBoundsException.
     */
    public ParameterBuilder getObject(int index) {
        Object value = index < list.size() ? list.get(index) : null;
        if (value instanceof ParameterBuilder) return (ParameterBuilder) value;
        throw new IllegalArgumentException(String.valueOf(index));
    }

    JSONArray toJson() {
        JSONArray json = new JSONArray();
        for (Object o : list) json.put(Job.toJson(o));
        return json;
    }

    /**
     * Writes the whole indented array text in a single write call and returns the same writer,
     * neither flushed nor closed.
     */
    public Writer write(Writer writer, int indent, int level) {
        try {
            writer.write(toJson().toString(indent));
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return writer;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
