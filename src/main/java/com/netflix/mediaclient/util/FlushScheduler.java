package com.netflix.mediaclient.util;

import java.util.ArrayList;
import java.util.List;

/** Decides when the CL logger flushes: each trigger is told of every logged event and may call flushLogger. */
public abstract class FlushScheduler {
    public interface Trigger {
        default void start() {
        }

        void onEvent(Object event, int pending);
    }

    private final List<Trigger> triggers = new ArrayList<>();

    public void addTrigger(Trigger trigger) {
        triggers.add(trigger);
    }

    public void start() {
        for (Trigger trigger : triggers) {
            trigger.start();
        }
    }

    public void onEvent(Object event, int pending) {
        for (Trigger trigger : triggers) {
            trigger.onEvent(event, pending);
        }
    }

    public abstract void flushLogger(boolean forced);
}
