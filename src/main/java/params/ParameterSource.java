package params;

import java.io.StringReader;

/** JSON text to parse into a ParameterBuilder. */
public class ParameterSource extends json.Job {
    public ParameterSource(String text) {
        super(new StringReader(text));
    }
}
