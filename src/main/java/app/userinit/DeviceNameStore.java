package app.userinit;

/** The device name the SDK shows and sends (manufacturer and model). */
public final class DeviceNameStore {
    private static volatile String deviceName;

    private DeviceNameStore() {
    }

    public static void setDeviceName(String name) {
        deviceName = name;
    }
}
