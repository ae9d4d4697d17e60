/*
 * Gives every caller the same ErrorReporterImpl, which is created once when the class loads.
 */
package reporting;

/** Holds the SDK's error reporter. */
public final class ErrorReporterHolder {
    private static final ErrorReporterImpl INSTANCE = new ErrorReporterImpl();

    private ErrorReporterHolder() {
    }

    public static ErrorReporterImpl getInstance() {
        return INSTANCE;
    }
}
