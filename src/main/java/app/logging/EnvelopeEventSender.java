/*
 * Sends logging envelopes. sendEnvelope and sendWithExtra read the current profile guid on the
 * caller's thread and post doSend to a private HandlerThread. doSend serializes the envelope to
 * JSON, saves it through the inherited storeEvent, marks the stored id in pendingIds, and enqueues
 * a request on networkClient with a ResultCallback that later deletes or releases the stored
 * entry. At construction the sender also registers itself with Logger.INSTANCE and runs the
 * inherited flushTask once, so entries already in the store are resent.
 */
package app.logging;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.MainThreadHolder;
import com.netflix.mediaclient.util.PlatformInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.volley.NetworkClient;

import app.userinit.ServiceLocator;
import app.userinit.ServiceRegistry;

public final class EnvelopeEventSender extends EventQueue implements EventSender {

    static String logTagSend;
    static String sendingMessage;
    static String errorTag;
    static String batchMessage;
    static String sendStartMessage;
    static String throwableMessage;
    static String extraKey;
    static String memoryErrorMessage;
    static String errorPrefix;
    static String fallbackTag;
    static String guidMessage;
    static String requestMessage;
    static String mainThreadMessage2;
    static String doneMessage;
    static String logTagMain;
    static String threadName;

    /**
     * Handed to Logger.INSTANCE.init as the flush scheduler. Its triggers end in
     * Logger.INSTANCE.flush.
     */
    public final LoggingSetup loggerSetup = new LoggingSetup();
    public final AppContextHolder envelopeHelper = new AppContextHolder();

    public final NetworkClient networkClient;
    /**
     * Bound to the looper of the HandlerThread started in the constructor. Every doSend runs
     * there, which keeps it off the main looper that doSend rejects.
     */
    public final Handler handler;

    /**
     * Runs once at class load with false, so the message fields, including threadName, are
     * assigned before any constructor uses them.
     */
    static 
    {
        boolean needsInit= false;
        initStrings3(needsInit);
    }

    /**
     * super must run first because it creates the executor, store and pendingIds used below. The
     * HandlerThread is started before getLooper, because HandlerThread.getLooper returns null for
     * a thread that has not started. The registry must be a ServiceLocator, or the cast throws
     * ClassCastException.
     */
    public EnvelopeEventSender(Context ctx, ServiceRegistry sl) {
        super(ctx, sl);
        AppContextHolder.init(ctx);
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        ServiceLocator serviceLocator = (ServiceLocator) sl;
        this.networkClient = serviceLocator.get(NetworkClient.class);
        Logger.INSTANCE.init(this, loggerSetup);
        // Queues loadEvents on the inherited single-thread executor so entries already on disk are
        // scanned and resent in the background.
        executor.execute(flushTask);
    }

    /**
     * With padd true it first calls itself with false, so each assignment runs twice. With false,
     * as the static block passes, each field is assigned once from AchievementAdapter.decode.
     */
    public static void initStrings3(boolean padd)
    {
        if (padd) {
           initStrings3(false);
        }
        logTagSend = AchievementAdapter.decode("");
        sendingMessage = AchievementAdapter.decode("");
        errorTag = AchievementAdapter.decode("");
        batchMessage =AchievementAdapter.decode("");
        sendStartMessage = AchievementAdapter.decode("");
        throwableMessage = AchievementAdapter.decode("");
        extraKey= AchievementAdapter.decode("");
        memoryErrorMessage = AchievementAdapter.decode("");
        errorPrefix = AchievementAdapter.decode("");
        fallbackTag = AchievementAdapter.decode("");
        guidMessage = AchievementAdapter.decode("");
        requestMessage = AchievementAdapter.decode("");
        mainThreadMessage2 = AchievementAdapter.decode("");
        doneMessage = AchievementAdapter.decode("");
        logTagMain = AchievementAdapter.decode("");
        threadName= AchievementAdapter.decode("");
    }   

    /**
     * The profile guid is read here, on the caller's thread, so the request carries the profile
     * that was current when the envelope was handed over. The extras map is null on this path.
     */
    public final void sendEnvelope(LoggingEnvelope envelope) {
        String profileId = this.userAgent.getCurrentProfileGuid();
        if (Log.debugEnabled) {
            Object[] args = new Object[]{envelope.getNumberOfEvents(), profileId};
            Log.debug(logTagMain, sendStartMessage, args);
        }
        handler.post(() -> doSend(envelope, profileId, null));
    }

    /**
     * Must run off the main looper, as the handler thread guarantees. If storeEvent fails it
     * returns null: no id is added to pendingIds, and the request is built with a null id.
     * Otherwise the id stays in pendingIds so that a concurrent processEvents pass skips the file
     * while this request is in flight.
     */
    public final void doSend(LoggingEnvelope envelope, String profileId, Map extraMap) {
        Handler handler = MainThreadHolder.mainHandler;
        boolean isMainLooper = Looper.myLooper() == Looper.getMainLooper();
        if (isMainLooper) {
            throw new IllegalStateException(mainThreadMessage2);
        }
        if (Log.debugEnabled) {
            Log.debug(logTagMain, batchMessage, envelope.getNumberOfEvents(), !isMainLooper);
        }
        try {
            JSONObject obj = envelope.toJSONObject();
            String jsonStr = obj.toString();
            if (Log.debugEnabled) {
                Log.info(logTagMain, sendingMessage);
                Log.error(logTagMain, jsonStr);
            }
            String storedId = storeEvent(jsonStr);
            if (storedId != null) {
                this.pendingIds.add(storedId);
            }
            Log.debug(logTagMain, logTagSend);
            ResultCallback callback = new ResultCallback(this, jsonStr);
            Log.debug(logTagMain, requestMessage);
            // A null profileId falls back to reading the guid again on this thread at send time.
            String guid = profileId;
            if (profileId == null) {
                Log.debug(logTagMain, guidMessage);
                guid = userAgent.getCurrentProfileGuid();
            }
            com.netflix.mediaclient.servicemgr.NetflixDataRequest request = requestLogger.createRequest(appContext, guid, storedId, jsonStr, extraMap, callback);
            this.networkClient.enqueue(request);
            Log.debug(logTagMain, doneMessage);
        } catch (OutOfMemoryError oom) {
            Log.error(logTagMain, memoryErrorMessage, oom);
            int maxEvents = PlatformInfo.version;
            System.gc();
            try {
                com.netflix.cl.model.Error err = ExtCLUtils.toError(errorPrefix, null, oom);
                if (err != null) {
                    Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, err.toJSONObject().toString()));
                }
            } catch (Throwable inner) {
                Log.error(errorTag, fallbackTag, inner);
            }
        } catch (Throwable t) {
            Log.error(logTagMain, throwableMessage, t);
        }
    }

    /**
     * Same as sendEnvelope, except that a non-empty extra becomes a one-entry map under extraKey.
     * A null or empty extra leaves the map null.
     */
    public final void sendWithExtra(LoggingEnvelope envelope, String extra) {
        String profileId = this.userAgent.getCurrentProfileGuid();
        if (Log.debugEnabled) {
            Object[] args = new Object[]{envelope.getNumberOfEvents(), profileId};
            Log.debug(logTagMain, sendStartMessage, args);
        }
        Map extraMap = null;
        if (!StringUtils.isEmpty(extra)) {
            extraMap = new HashMap();
            extraMap.put(extraKey, extra);
        }
        // The lambda needs an effectively final variable, and extraMap is reassigned above, so its
        // final value is copied here.
        Map postedExtras = extraMap;
        handler.post(() -> doSend(envelope, profileId, postedExtras));
    }
}
