/*
 * Watches a connection through ConnectionListener callbacks and, while it is down, posts a
 * RetryTask to a main-thread Handler 60 seconds ahead. The constructor registers itself, then
 * schedules a first retry unless the session already reports connected. onDisconnected reuses one
 * RetryTask and uses the pending flag to restart the wait rather than queue a second run.
 * onConnected clears pending, removes any posted task and asks the SessionManager session to
 * resume. RetryTask reads session, handler, pending and retryTask directly, so these fields are
 * state shared by both classes.
 */
package drm.error;

import android.os.Handler;
import android.os.Looper;

import net.ConnectionHandle;
import app.session.ConnectionListener;
import app.session.ConnectionState;
import com.netflix.mediaclient.Log;
import java.util.Objects;
import com.netflix.msl.client.error.RestoreKeyFailedException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// ReconnectHandler listens for connection changes. While disconnected it
// periodically checks the connection state and asks the session to reconnect.
public final class ReconnectHandler extends ConnectionListener {
    /**
     * Delay in milliseconds; the log calls divide it by 1000, showing 60 seconds.
     */
    private static final int INTERVAL = 60000;
    static String connectionStateName;
    static String connectedMessage;
    static String logTag;
    static String alreadyRunningMessage;
    static String scheduleMessage;
    static String disconnectedMessage;
    static String scheduledMessage;

    public final ArrayList listeners = new ArrayList<>();

    /** Reconnect state. */
    public ReconnectState state = ReconnectState.IDLE;
    
    public final ConnectionHandle session;
    /**
     * Bound to the main looper, so posted retries run on the main thread whichever thread calls
     * in.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    public Runnable retryTask;
    /**
     * Besides marking a posted retry, this object is the lock onDisconnected synchronizes on.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        loadStrings(false);
    }
    
    /**
     * Create a new reconnection handler with the specified session.
     *
     * @param session the session.
     */
    public ReconnectHandler(final ConnectionState session) {
        // A null session throws NullPointerException with connectionStateName as its message,
        // before any listener is added.
        Objects.requireNonNull(session, connectionStateName);
        
        this.session = session;
        // Registration happens before the first schedule, so a connection change from here on
        // reaches this handler.
        session.addListener((ConnectionListener)this);
        scheduleRetry();
    }

    public static void loadStrings(boolean reload) {
        if (reload) {
            loadStrings(false);
        }
        connectionStateName = StringDecoder.decode("");
        connectedMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        alreadyRunningMessage = StringDecoder.decode("");
        scheduleMessage = StringDecoder.decode("");
        disconnectedMessage = StringDecoder.decode("");
        scheduledMessage = StringDecoder.decode("");
    }
    
    @Override
    public final void onConnected(final ConnectionHandle session) {
        Log.debug(logTag, connectedMessage);
        pending.set(false);
        // Reading the field into a local once means the null check and removeCallbacks see the
        // same task.
        final Runnable task = retryTask;
        if (task != null)
            handler.removeCallbacks(task);
        // A RestoreKeyFailedException from resume is caught and dropped, so onConnected always
        // returns normally for that case.
        try {
            SessionManager.getInstance().resume();
        } 
        catch (final RestoreKeyFailedException e) { }
    }
    
    @Override
    public final void onDisconnected(final ConnectionHandle session) {
        Log.debug(logTag, disconnectedMessage);
        
        synchronized (pending) {
            // The task is created lazily and then reused, so removeCallbacks below can find the
            // one already posted.
            if (retryTask == null)
                retryTask = new RetryTask(this);
            // If a retry is already pending, its post is removed first so this one restarts the
            // 60-second wait; otherwise pending is raised.
            if (pending.get()) {
                Log.warn(logTag, alreadyRunningMessage);
                handler.removeCallbacks(retryTask);
            } else {
                pending.set(true);
            }
            if (Log.debugEnabled)
                Log.debug(logTag, scheduledMessage, Integer.valueOf(INTERVAL / 1000));
            handler.postDelayed(retryTask, INTERVAL);
        }
    }
    
    /**
     * Schedule a retry request.
     */
    public final void scheduleRetry() {
        // Nothing is scheduled when the session already reports connected.
        if (((ConnectionState)session).isConnected())
            return;

        if (Log.debugEnabled)
            Log.debug(logTag, scheduleMessage, new Object[] { INTERVAL / 1000 });
        // Unlike onDisconnected, this always creates a fresh task and leaves the pending flag
        // unchanged.
        retryTask = new RetryTask(this);
        handler.postDelayed(retryTask, INTERVAL);
    }
}
