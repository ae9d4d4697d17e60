// Stand-in for the crash and error reporting service: handled exceptions go to the SDK's log.
package reporting;

import com.netflix.mediaclient.Log;

public final class ErrorReporterImpl {
    private volatile String playerId;

    /** The current player, reported beside each error. */
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void logHandledException(Throwable t) {
        Log.error("nf_error_reporter", "handled exception", t);
    }
}
