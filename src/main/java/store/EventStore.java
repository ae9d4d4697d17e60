/*
 * Mirrors a directory of files in entries, keyed by file name, and keeps totalSize as a running
 * byte count. save writes a file under a name not yet taken and records it, and delete removes
 * both the file and its record. read hands a file's bytes and the profile part of its name to a
 * callback on the calling thread.
 */
package store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps CL envelopes as files until they are sent; an entry's id is its file name, with the profile after '~'. */
public final class EventStore {
    public final File directory;
    public long totalSize;
    public final Map<String, StoredEntry> entries = new LinkedHashMap<>();

    public EventStore(File directory) {
        this.directory = directory;
    }

    public void scan(File dir) {
        entries.clear();
        File[] files = dir.listFiles();
        // A missing or unreadable directory makes listFiles return null, which leaves entries
        // empty.
        if (files == null) {
            return;
        }
        for (File file : files) {
            entries.put(file.getName(), new StoredEvent(file.getName(), file.lastModified()));
            totalSize += file.length();
        }
    }

    public String save(String name, byte[] data, String profileId) throws IOException {
        directory.mkdirs();
        String suffix = profileId == null ? "" : "~" + profileId;
        String id = name + suffix;
        // Adds a counter before the profile part until the name is free, e.g. name "a" with
        // profile "p" gives a~p, then a-1~p, then a-2~p.
        for (int i = 1; new File(directory, id).exists(); i++) {
            id = name + "-" + i + suffix;
        }
        File file = new File(directory, id);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        entries.put(id, new StoredEvent(id, file.lastModified()));
        totalSize += data.length;
        return id;
    }

    public void delete(String id) {
        File file = new File(directory, id);
        // The length is read before the delete because a deleted file reports length 0.
        totalSize -= file.length();
        file.delete();
        entries.remove(id);
    }

    public void read(String id, ReadCallback callback) {
        File file = new File(directory, id);
        // The profile is the text between the first and second '~'; an id with no '~' gives a null
        // profile.
        String[] parts = id.split("~");
        byte[] data = null;
        try {
            data = file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException ignored) {
        }
        // A missing file or a read error passes null data, but the callback still runs; a missing
        // file's lastModified is 0.
        callback.onSuccess(id, parts.length > 1 ? parts[1] : null, data, file.lastModified());
    }
}
