package store;

/** An entry of the event store. */
public class StoredEntry {
    public final String id;

    public StoredEntry(String id) {
        this.id = id;
    }
}
