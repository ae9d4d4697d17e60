package app.userinit;

/** The device name the SDK shows and sends (manufacturer and model). */
public final class DeviceNameStore {
    private static volatile String deviceName;

    private DeviceNameStore() {
    }

    public static void setDeviceName(String name) {
        deviceName = name;
    }

    /** Set when the endpoint resolver is made; read into the MSL endpoint's URL. */
    public static String getDeviceName() {
        return deviceName;
    }
}
