package params;

import java.util.ArrayList;
import java.util.List;

/** A JSON array of the MSL debug writer. */
public class ParameterList {
    public final List<Object> items = new ArrayList<>();

    public Object get(int i) {
        return items.get(i);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
