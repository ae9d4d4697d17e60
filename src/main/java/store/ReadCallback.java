/*
 * Receives one stored entry's bytes, profile id and modification time from EventStore.read.
 */
package store;

public interface ReadCallback {
    void onSuccess(String entryId, String profileId, byte[] data, long lastModified);
}
