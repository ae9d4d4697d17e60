package app.msl.store;

/** The MSL client's message state, kept in memory. */
public class MemoryStore implements MessageStore {
}
