package triggers;

import com.netflix.cl.model.event.discrete.ExceptionOccurred;

/** The event that is sent without waiting: a caught exception. */
public class TriggerCondition {
    public boolean test(Object event) {
        return event instanceof ExceptionOccurred;
    }
}
