/*
 * Asks the scheduler for an unforced flush on each event that finds the queue at or above the
 * threshold.
 */
package triggers;

import com.netflix.mediaclient.util.FlushScheduler;

/** Flushes once the queue holds the given number of events. */
public final class CountTrigger implements FlushScheduler.Trigger {
    private final FlushScheduler scheduler;
    private final int count;

    public CountTrigger(FlushScheduler scheduler, int count) {
        this.scheduler = scheduler;
        this.count = count;
    }

    @Override
    public void onEvent(Object event, int pending) {
        // The test is at or above, not equal: with count 20, events arriving at 20 or 25 pending
        // both flush.
        if (pending >= count) {
            scheduler.flushLogger(false);
        }
    }
}
