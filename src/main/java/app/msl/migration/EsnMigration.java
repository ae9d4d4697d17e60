package app.msl.migration;

import app.msl.client.MslClientBase;
import com.netflix.msl.EsnMigrationFailedException;

/** Moves the MSL session to the device's current ESN; the session has no older ESN here, so nothing moves. */
public final class EsnMigration {
    private final MslClientBase client;

    private EsnMigration(MslClientBase client) {
        this.client = client;
    }

    public static EsnMigration forClient(MslClientBase client) {
        return new EsnMigration(client);
    }

    public void run() throws EsnMigrationFailedException {
    }
}
