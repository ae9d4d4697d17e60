package app.msl.store;

/** A saved DRM key entry, by its id. */
public final class StoreEntry {
    public final String id;

    public StoreEntry(String id) {
        this.id = id;
    }
}
