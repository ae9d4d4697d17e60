package app.logging;

import java.util.concurrent.atomic.AtomicInteger;

import tracking.Tracker;

/** The CL queue's send state: its tracker and the count of sends that failed in a row. */
public class ClQueueStateImpl implements ClQueueState {
    public final Tracker tracker = new Tracker();
    public final AtomicInteger failureCount = new AtomicInteger();
}
