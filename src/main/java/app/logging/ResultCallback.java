/*
 * Handles the network result for a stored event. On completion it resets the shared failure
 * counter and schedules deletion of the stored entry. On failure it only removes the id from
 * pendingIds, so the entry stays on disk and a later loadEvents pass can resend it.
 */
package app.logging;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import request.RequestCallback;

import tracking.Tracker;

public class ResultCallback implements RequestCallback {
   static String logTag ;
   static String removeMessage;
   static String failureMessage;
   static String completeMessage;
   static String failurePrefix;

   final EventQueue queue;

   static 
   {
       boolean needsInit = false;
       initStrings(needsInit);
   }
   
   public ResultCallback(EventQueue q, String filePath) {
       queue = q;
   }

    public static void initStrings(boolean padd)
    {
        if (padd) {
           initStrings(false);
        }
        logTag = AchievementAdapter.decode("");
        removeMessage = AchievementAdapter.decode("");
        failureMessage = AchievementAdapter.decode("");
        completeMessage = AchievementAdapter.decode("");
        failurePrefix = AchievementAdapter.decode("");
    }

    /**
     * Sets failureCount in the shared ClQueueStateImpl back to 0, then deletes the entry on the
     * queue's executor, which also drops the id from pendingIds.
     */
    @Override
    public void onComplete(String id) {
        if (Log.debugEnabled) {
            String msg = new StringBuilder(failurePrefix).append(id).toString();
            Log.debug(logTag, msg);
        }
        ((ClQueueStateImpl) this.queue.serviceHolder).failureCount.set(0);
        this.queue.scheduleRemoval(id);
    }

    @Override
    public void onFailure(String id) {
        if (Log.debugEnabled) {
            String msg = new StringBuilder(failureMessage).append(id).toString();
            Log.warn(logTag, msg);
        }
        // A null or empty id returns here without touching pendingIds.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        Tracker tracker = this.queue.getTracker();
        tracker.getClass();
        Log.debug(logTag, removeMessage);
        // Only the in-flight mark is removed, which makes the entry eligible again on the next
        // processEvents pass until it expires after 72 hours.
        this.queue.pendingIds.remove(id);
        Tracker tracker2 = this.queue.getTracker();
        tracker2.getClass();
        Log.debug(logTag, completeMessage);
    }

}
