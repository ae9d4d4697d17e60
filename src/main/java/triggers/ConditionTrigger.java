/*
 * Asks the scheduler for a forced flush whenever the TriggerCondition accepts an event, however
 * many events are pending.
 */
package triggers;

import com.netflix.mediaclient.util.FlushScheduler;

/** Flushes at once, forced, when a logged event meets the condition. */
public final class ConditionTrigger implements FlushScheduler.Trigger {
    private final FlushScheduler scheduler;
    private final TriggerCondition condition;

    public ConditionTrigger(FlushScheduler scheduler, TriggerCondition condition) {
        this.scheduler = scheduler;
        this.condition = condition;
    }

    @Override
    public void onEvent(Object event, int pending) {
        if (condition.test(event)) {
            // true requests a forced flush; the count and interval triggers pass false.
            scheduler.flushLogger(true);
        }
    }
}
