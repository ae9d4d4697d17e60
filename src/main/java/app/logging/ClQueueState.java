package app.logging;

/** The CL queue's send state, as the service locator hands it out. */
public interface ClQueueState {
}
