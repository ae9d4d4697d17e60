package params;

/** The JSON object the MSL debug writer fills (json.ParameterBuilder under the names it calls). */
public class ParameterBuilder extends json.ParameterBuilder {
    public ParameterBuilder() {
    }

    public ParameterBuilder(ParameterSource source) {
        super(source);
    }

    public ParameterBuilder add(Object value, String key) {
        put(value, key);
        return this;
    }

    public String format(int indent) {
        return toString(indent);
    }
}
