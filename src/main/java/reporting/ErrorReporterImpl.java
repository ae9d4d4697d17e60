// Stand-in for the crash and error reporting service: handled exceptions go to the SDK's log.
package reporting;

import com.netflix.mediaclient.Log;

public final class ErrorReporterImpl {
    public void logHandledException(Throwable t) {
        Log.error("nf_error_reporter", "handled exception", t);
    }
}
