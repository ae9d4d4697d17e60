package store;

/** A stored CL envelope and when it was saved. */
public class StoredEvent extends StoredEntry {
    public final long timestamp;

    public StoredEvent(String id, long timestamp) {
        super(id);
        this.timestamp = timestamp;
    }
}
