/*
 * Registers three triggers with this scheduler: a CountTrigger with 30, an IntervalTrigger with
 * 60,000 ms and a ConditionTrigger. flushLogger flushes Logger.INSTANCE whatever forced is.
 */
package app.logging;

import com.netflix.cl.Logger;
import com.netflix.mediaclient.util.FlushScheduler;

import triggers.CountTrigger;
import triggers.IntervalTrigger;

public class LoggingSetup extends FlushScheduler {
    public LoggingSetup() {
        addTrigger(new CountTrigger(this, 30));
        addTrigger(new IntervalTrigger(this, 60000L));
        addTrigger(new triggers.ConditionTrigger(this, new triggers.TriggerCondition()));
    }

    @Override
    public void flushLogger(boolean forced)
    {
       Logger.INSTANCE.flush();
    }
}
