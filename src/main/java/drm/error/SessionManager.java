package drm.error;

import android.media.UnsupportedSchemeException;

import app.deviceid3.DrmAgent;
import app.deviceid3.StatusCallback;
import agent.ConnectionState;
import com.netflix.mediaclient.Log;

//
// SessionManager holds the single session instance.
//
public abstract class SessionManager {
    static String initDone;
    static String alreadyInit;
    static String notInit;
    static String initStarting;
    static String logTag;
    static String sessionTag;
    static String sessionStarting;

    /** Singleton session instance. */
    public static Session instance;

    static {
        loadStrings(false);
    }
    
    /**
     * Returns the session instance.
     *
     * @return the session instance. Will be null if the session manager is not
     *         yet initialized.
     */
    public static synchronized Session getInstance() {
        return instance;
    }
    
    /**
     * Returns the session instance.
     *
     * @param version the session implementation version.
     * @return the session instance.
     * @throws IllegalStateException if the requested version is not 1.
     */
    public static synchronized Session getInstanceChecked(int version) {
        if (version != 1)
            throw new IllegalStateException(notInit);
        return instance;
    }
    
    /**
     * Create and initialize the session instance.
     *
     * @throws IllegalStateException if the session is already initialized.
     */
    public static synchronized void initialize(ConnectionState framework,
            DrmAgent application, CallbackHolder callbacks, StatusCallback status)
                    throws UnsupportedSchemeException {
        if (instance != null)
            throw new IllegalStateException(alreadyInit);

        Log.debug(logTag, initStarting);
        final Session session = instance = new Session(framework, application, callbacks, status);
        
        Log.debug(sessionTag, sessionStarting);
        session.initialize(false);
        
        Log.debug(logTag, initDone);
    }

    public static void loadStrings(boolean reload) {
        if (reload) {
            loadStrings(false);
        }
        initDone = StringDecoder.decode("");
        alreadyInit = StringDecoder.decode("");
        notInit = StringDecoder.decode("");
        initStarting = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        sessionTag = StringDecoder.decode("");
        sessionStarting = StringDecoder.decode("");
    }
}
