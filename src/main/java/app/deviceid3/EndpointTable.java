package app.deviceid3;

/**
 * Table of three endpoint strings selected by index.
 */
public abstract class EndpointTable {

    static String entryForOne;
    static String entryDefault;
    static String entryForTwo;

    static {
        init(false);
    }

    /**
     * Initialises the string constants; with {@code force} the default initialisation runs first.
     */
    public static void init(boolean force) {
        if (force) init(false);

        entryForOne = XorStringDecoder.decode("");
        entryDefault = XorStringDecoder.decode("");
        entryForTwo = XorStringDecoder.decode("");
    }

    /**
     * Returns the entry for the specified index.
     * @param select 1 or 2 picks a specific entry, any other value the default one
     * @return the entry
     */
    public static String forIndex(int select) {
        switch (select) {
            case 2: return EndpointTable.entryForTwo;
            case 1: return EndpointTable.entryForOne;
            default: return EndpointTable.entryDefault;
        }
    }
}
