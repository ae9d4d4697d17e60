package app.deviceid3;

/** The server environment the SDK connects to, stored in the preferences by id. */
public enum ConnectionType {
    DEFAULT(0), ALTERNATE(1), TEST(2), INTEGRATION(3);

    public final int id;

    ConnectionType(int id) {
        this.id = id;
    }
}
