/*
 * Repeats an unforced flush on the main thread every intervalMs after start; logged events don't
 * affect it.
 */
package triggers;

import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.util.FlushScheduler;

/** Flushes every interval once started. */
public final class IntervalTrigger implements FlushScheduler.Trigger, Runnable {
    private final FlushScheduler scheduler;
    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IntervalTrigger(FlushScheduler scheduler, long intervalMs) {
        this.scheduler = scheduler;
        this.intervalMs = intervalMs;
    }

    @Override
    public void start() {
        // Drops any pending run first, so a repeated start restarts the delay instead of adding a
        // second cycle.
        handler.removeCallbacks(this);
        handler.postDelayed(this, intervalMs);
    }

    @Override
    public void run() {
        scheduler.flushLogger(false);
        // Reposting from run keeps the cycle going after each flush.
        handler.postDelayed(this, intervalMs);
    }

    @Override
    public void onEvent(Object event, int pending) {
    }
}
