/*
 * Receives a loaded store's entries as an array of StoredEntry.
 */
package store;

public interface EntriesCallback {
    void onLoaded(StoredEntry[] entries);
}
