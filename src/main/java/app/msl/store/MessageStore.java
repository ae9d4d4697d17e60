package app.msl.store;

/** Where the MSL client keeps its message state. */
public interface MessageStore {
}
