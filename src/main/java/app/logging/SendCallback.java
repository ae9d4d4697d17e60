/*
 * Receives a stored entry that sendEvent read and resends it. Non-empty data is re-stamped through
 * addTimestamp and sent as a request carrying the stored id, the saved profile (or the current one
 * if none was saved) and a ResultCallback. Empty data, or any Throwable while preparing the
 * request, leads to scheduleRemoval for the id.
 */
package app.logging;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;


import store.ReadCallback;

class SendCallback implements ReadCallback {
    static String errorTag;
    static String errorMessage;
    static String emptyMessage;
    static String sentMessage;
    static String sendingMessage;
    static String logTag;
    static String guidMessage;

    final EventQueue queue;

    final String eventId;

    static 
    {
        boolean needsInit = false;
        initStrings(needsInit);
    }

    public SendCallback(EventQueue q, String id)
    {
        queue = q;
        eventId = id;
    }

    public static void initStrings(boolean padd)
    {
        if (padd) {
           initStrings(false);
        }
        errorTag = AchievementAdapter.decode("");
        errorMessage = AchievementAdapter.decode("");
        emptyMessage = AchievementAdapter.decode("");
        sentMessage =AchievementAdapter.decode("");
        sendingMessage = AchievementAdapter.decode("");
        logTag= AchievementAdapter.decode("");
        guidMessage = AchievementAdapter.decode("");
    }

    @Override
    public void onSuccess(String entryId, String profileId, byte[] fileData, long lastModified) {
        // Null or zero-length data skips sending and falls through to deletion of the entry.
        if (fileData != null && fileData.length >= 1) {
            try {
                String timestamped = EventQueue.addTimestamp(this.queue, fileData);
                ResultCallback resultCb = new ResultCallback(this.queue, timestamped);
                // The queue must be an EnvelopeEventSender, because the request is enqueued on its
                // networkClient. Any other EventQueue throws ClassCastException, which is logged
                // below before the entry is deleted.
                EnvelopeEventSender sender = (EnvelopeEventSender) this.queue;
                Log.debug(logTag, sendingMessage);
                String profileToUse = profileId;
                // A null saved profile falls back to the profile that is current at resend time.
                if (profileId == null) {
                    Log.debug(logTag, guidMessage);
                    profileToUse = sender.userAgent.getCurrentProfileGuid();
                }
                NetflixDataRequest logRequest = sender.requestLogger.createRequest(
                        sender.appContext,
                        profileToUse,
                        this.eventId,
                        timestamped,
                        null, resultCb
                );
                sender.networkClient.enqueue(logRequest);
                Log.debug(logTag, sentMessage);
                // Returning here skips the removal below. The entry stays in the store until its
                // ResultCallback reports completion.
                return;
            } catch (Throwable t) {
                Object[] args = new Object[]{t};
                Log.error(errorTag ,errorMessage,args);
            }
        } else {
            Log.warn(errorTag, emptyMessage);
        }
        // Reached only when the data was empty or preparing the request threw. Either way the
        // entry is deleted rather than retried.
        this.queue.scheduleRemoval(this.eventId);
    }
}
