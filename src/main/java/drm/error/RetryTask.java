/*
 * Runs on the owner's handler once the retry delay ends and checks the owner's session a single
 * time. If the session is connected, it clears owner.pending and removes any further post of
 * owner.retryTask. Otherwise it asks the SessionManager session to reconnect. It never reposts
 * itself, so another attempt needs the owner to schedule it again.
 */
package drm.error;

import app.session.ConnectionState;
import com.netflix.mediaclient.Log;

// RetryTask checks the connection state and asks the session to reconnect
// while it is still disconnected.
class RetryTask implements Runnable {
    static String statusMessage;
    static String connectedMessage;
    static String logTag;
    static String disconnectedMessage;
    
    final ReconnectHandler owner;

    static {
        loadStrings(false);
    }
    
    RetryTask(final ReconnectHandler owner) {
        this.owner = owner;
    }

    public static void loadStrings(boolean reload) {
        if (reload) {
            loadStrings(false);
        }
        statusMessage = StringDecoder.decode("");
        connectedMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        disconnectedMessage = StringDecoder.decode("");
    }
    
    @Override
    public void run() {
        if (Log.debugEnabled)
            Log.debug(logTag, statusMessage,
                    Boolean.valueOf(!((ConnectionState)owner.session).isConnected()));
        // isConnected is queried again rather than reusing the logged value, so this branch
        // follows the state at this moment.
        if (((ConnectionState)owner.session).isConnected()) {
            Log.debug(logTag, connectedMessage);
            owner.pending.set(false);
            if (owner.retryTask != null)
                owner.handler.removeCallbacks(owner.retryTask);
        } else {
            Log.debug(logTag, disconnectedMessage);
            // The reconnect request goes through the SessionManager session; this task keeps no
            // record of attempts.
            SessionManager.getInstance().reconnect();
        }
    }
}
