/*
 * Keeps a disk-backed queue of logged events and resends them. The constructor wires services from
 * the ServiceLocator, a single-thread scheduled executor, an EventStore under the files directory,
 * and the last flush time from preferences. loadEvents scans the store and passes the entries to
 * processEvents. That pass skips ids already in pendingIds, deletes entries older than 72 hours,
 * and queues sendEvent on the executor for the rest; sendEvent reads each entry with a
 * SendCallback. storeEvent saves new data. scheduleRemoval and deleteEvent drop an id from both
 * pendingIds and the store. loadEvents and storeEvent synchronize on the store object.
 */
package app.logging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.MainThreadHolder;
import com.netflix.mediaclient.util.PlatformInfo;

import app.drm.cipher.ClientConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import agent.ConnectionState;

import app.userinit.ServiceLocator;
import app.userinit.ServiceRegistry;

import store.EntriesCallback;
import store.EventStore;
import store.StoredEntry;
import store.StoredEvent;

import tracking.Tracker;

public abstract class EventQueue extends agent.ServiceAgent {
    static String ageLabel;
    static String logTag;
    static String logTagFile;
    static String missingBodyMessage;
    static String readErrorMessage;
    static String countSuffix;
    static String loadStartMessage;
    static String charset;
    static String loadDoneMessage;
    static String batchPrefix;
    static String timestampKey;
    static String sendPrefix;
    static String duplicateMessage;
    static String hoursSeparator;
    static String expiredMessage;
    static String mainThreadMessage;
    static String emptyBatchMessage;
    static String dirErrorPrefix;
    static String noFilesMessage;
    static String hoursSuffix;
    static String processTag;
    static String prefsKey;
    static String readingMessage;
    static String dirKey;

    /**
     * Single-threaded, so loadEvents, sendEvent and deleteEvent tasks run one at a time in the
     * order they were submitted.
     */
    public ScheduledExecutorService executor;
    public EventStore store;

    /**
     * Ids whose send is in flight. The list is synchronized because the handler thread, the
     * executor and the request callbacks all add or remove ids.
     */
    public final List pendingIds;
    public final Runnable flushTask;
    public final ClQueueState serviceHolder;
    public final UserAgent userAgent;
    /**
     * Time in milliseconds of the last processEvents pass that had entries. It is written under
     * this object's monitor and persisted in preferences under prefsKey.
     */
    public long lastFlushTime;
    public final Context appContext;
    public final com.netflix.mediaclient.service.logging.client.volley.LoggingRequestFactory requestLogger;
    public final ConnectionState storage;
    
    static  {
         boolean needsInit= false;
        initStrings(needsInit);
    }

    /**
     * lastFlushTime starts at 0 when no preference has been saved yet. The store directory is not
     * created here; loadEvents creates it on first use.
     */
    public EventQueue(Context ctx, ServiceRegistry sl) {
        this.pendingIds = Collections.synchronizedList(new ArrayList<>());
        this.flushTask = this::loadEvents;
        ServiceLocator serviceLocator = (ServiceLocator) sl;
        this.serviceHolder = serviceLocator.get(ClQueueState.class);
        this.userAgent = serviceLocator.get(UserAgent.class);
        this.appContext = ctx;
        this.requestLogger = new com.netflix.mediaclient.service.logging.client.volley.LoggingRequestFactory(serviceLocator.get(ClientConfig.class), this.userAgent);
        this.lastFlushTime = PreferenceStore.getLong(ctx, prefsKey, 0L);
        storage = serviceLocator.getConnectionState();
        executor = Executors.newSingleThreadScheduledExecutor();
        store = new EventStore(new File(ctx.getFilesDir(), "cl_events"));
    }

    /**
     * Same pattern as the other string initializers: true runs the assignments twice, false runs
     * them once.
     */
    public static void initStrings(boolean padd)
    {
        if (padd) {
           initStrings(false);
        }
        timestampKey = AchievementAdapter.decode("");
        sendPrefix = AchievementAdapter.decode("");
        duplicateMessage = AchievementAdapter.decode("");
        hoursSeparator = AchievementAdapter.decode("");
        expiredMessage = AchievementAdapter.decode("");
        mainThreadMessage = AchievementAdapter.decode("");
        emptyBatchMessage = AchievementAdapter.decode("");
        dirErrorPrefix = AchievementAdapter.decode("");
        ageLabel =AchievementAdapter.decode("");
        noFilesMessage = AchievementAdapter.decode("");
        hoursSuffix = AchievementAdapter.decode("");
        processTag = AchievementAdapter.decode("");
        prefsKey = AchievementAdapter.decode("");
        readingMessage =AchievementAdapter.decode("");
        dirKey= AchievementAdapter.decode("");
        logTagFile= AchievementAdapter.decode("");
        logTag= AchievementAdapter.decode("");
        missingBodyMessage= AchievementAdapter.decode("");
        readErrorMessage= AchievementAdapter.decode("");
        countSuffix= AchievementAdapter.decode("");
        loadStartMessage= AchievementAdapter.decode("");
        charset = AchievementAdapter.decode("");
        loadDoneMessage = AchievementAdapter.decode("");
        batchPrefix= AchievementAdapter.decode("");
    }

    /**
     * The registered ClQueueState must be a ClQueueStateImpl, or this cast throws
     * ClassCastException.
     */
    public final Tracker getTracker() {
        return ((ClQueueStateImpl)this.serviceHolder).tracker;
    }

    /**
     * Decodes the stored bytes with charset, parses them as a JSON object, and overwrites the
     * existing timestampKey entry with the current time in milliseconds. For example, an entry
     * stored with timestampKey 1000 and resent at time 5000 is sent with 5000. A missing key
     * throws IllegalStateException, and malformed JSON throws JSONException. The getClass calls
     * below have unused results, so they only throw NullPointerException for a null queue or
     * tracker.
     */
    public static String addTimestamp(EventQueue eventQueue, byte[] jsonBytes) throws UnsupportedEncodingException, JSONException {
        eventQueue.getClass();
        String jsonStr = new String(jsonBytes, charset);
        Tracker tracker = eventQueue.getTracker();
        tracker.getClass();
        JSONObject json = new JSONObject(jsonStr);
        if (!json.has(timestampKey)) {
            Log.warn(logTag, missingBodyMessage);
            throw new IllegalStateException(missingBodyMessage);
        }
        json.put(timestampKey, System.currentTimeMillis());
        return json.toString();
    }

    /**
     * A null or empty array returns early and leaves lastFlushTime unchanged. Each entry must be a
     * StoredEvent, or the cast throws ClassCastException.
     */
    public final void processEvents(StoredEntry[] events) {
        if (events == null || events.length < 1) {
            Log.debug(logTag, emptyBatchMessage);
            return;
        }
        if (Log.debugEnabled) {
            Log.debug(logTag, new StringBuilder(batchPrefix).append(events.length).append(countSuffix).toString());
        }
        Tracker tracker = getTracker();
        tracker.getClass();
        // 72 × 3,600,000 = 259,200,000 ms, or 72 hours. The product fits in int range before it is
        // widened to long.
        long maxAge = 72 * 3600000;
        Tracker tracker2 = getTracker();
        tracker2.getClass();
        for (StoredEntry entry: events) {
            StoredEvent event = (StoredEvent) entry;
            String id = event.id;
            Log.debug(logTag, readingMessage);
            // An id already in pendingIds is being sent by doSend or an earlier pass, so it is
            // skipped rather than sent twice.
            if (pendingIds.contains(id)) {
                Object[] args = new Object[] {id};
                Log.info(logTag, duplicateMessage, args);
            } else {
                int maxCount = PlatformInfo.version;
                long ts = event.timestamp;
                // An entry saved at time T expires once the current time reaches T + 72 hours. At
                // T + 73 hours the debug message shows 73 hours against the limit of 72, and the
                // entry is queued for deletion instead of being sent.
                if (System.currentTimeMillis() >= ts + maxAge) {
                    if (Log.debugEnabled) {
                        long diff = (System.currentTimeMillis() - event.timestamp) / 3600000;
                        String msg = new StringBuilder(ageLabel).append(diff).append(hoursSeparator).append(maxAge / 3600000).append(hoursSuffix).toString();
                        Log.debug(processTag, msg);
                    }
                    Object[] args = new Object[] {id};
                    Log.info(logTag, expiredMessage, args);
                    scheduleRemoval(id);
                } else {
                    // The id goes into pendingIds before the send is queued, so a later scan in
                    // the meantime skips it.
                    pendingIds.add(id);
                    executor.execute(() -> EventQueue.this.sendEvent(id));
                }
            }
        }
        // The timestamp is taken after every entry has been dispatched, and it is updated and
        // persisted under this object's monitor.
        synchronized(this) {
            lastFlushTime = System.currentTimeMillis();
            PreferenceStore.putLong(this.appContext, prefsKey, lastFlushTime);
        }
    }

    /**
     * The callback runs inside the store lock, so processEvents holds it too. processEvents only
     * queues sends and deletions on the executor, so those run after the lock is released. If the
     * directory is missing, mkdirs is attempted and the callback receives null, which leads to the
     * no-files log. Otherwise totalSize is reset to 0 before scan, so the logged size reflects
     * only this scan.
     */
    public final void loadEvents() {
        Log.debug(logTag, loadStartMessage);
        EntriesCallback callback = results -> {
            if (results == null || results.length <= 0) {
                Log.debug(logTag, noFilesMessage);
            } else {
                processEvents(results);
            }
        };
        EventStore store = this.store;
        synchronized(store) {
            if (!store.directory.exists()) {
                if (!store.directory.mkdirs()) {
                    Log.warn(logTagFile, new StringBuilder(dirErrorPrefix).append(store.directory.getAbsolutePath()).toString());
                }
                callback.onLoaded(null);
            } else {
                store.totalSize = 0L;
                store.scan(store.directory);
                if (Log.debugEnabled) {
                    Log.debug(logTagFile, loadDoneMessage, store.entries.size(), store.totalSize);
                }
                StoredEntry[] eventArray = (StoredEntry[]) store.entries.values().toArray(new StoredEntry[store.entries.size()]);
                callback.onLoaded(eventArray);
            }
        }
    }

    /**
     * Must not run on the main looper. The id leaves pendingIds before the store entry is deleted,
     * and any Throwable from either step is logged and swallowed.
     */
    public final void deleteEvent(String id) {
        Handler handler = MainThreadHolder.mainHandler;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(mainThreadMessage);
        }
        try {
            pendingIds.remove(id);
            store.delete(id);
        } catch (Throwable t) {
            Object[] args = new Object[] {t};
            Log.error( logTag,dirKey, args);
        }
    }

    /**
     * Runs on the executor. The SendCallback receives the stored bytes and either resends them or
     * schedules the id's removal.
     */
    public final void sendEvent(String id) {
        if (Log.debugEnabled) {
            Log.debug(logTag, new StringBuilder(sendPrefix).append(id).toString());
        }
        SendCallback callback = new SendCallback(this, id);
        store.read(id,callback);
    }


    /**
     * A null or empty id is ignored, for example when storeEvent failed. Deletion is queued on the
     * executor, so it runs after the tasks already submitted.
     */
    public final void scheduleRemoval(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        executor.execute(() -> EventQueue.this.deleteEvent(id));
    }
    /**
     * The entry is named after the current time in milliseconds, encoded with charset, and saved
     * together with the current profile guid under the store lock, so it cannot interleave with a
     * loadEvents scan. Returns the id from store.save, or null if any Throwable was logged.
     */
    public final String storeEvent(String data) {
        String id = null;
        try {
            String userId = this.userAgent.getCurrentProfileGuid();
            EventStore store = this.store;
            long timestamp = System.currentTimeMillis();
            synchronized(store) {
                id = store.save(String.valueOf(timestamp), data.getBytes(charset), userId);
            }
        } catch (Throwable t) {
            Object[] args = new Object[] {t};
            Log.error(logTag,readErrorMessage, args);
        }
        return id;
    }
}
