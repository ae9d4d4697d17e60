/*
 * Builds the identity string that is saved next to the ESN. It concatenates the widevineFlag,
 * systemId and deviceId key names with the systemId and deviceId of an EsnIdentity. esnPattern is
 * compiled once, when the class loads, from the same key names in the same order.
 */
package app.esn;

import java.util.regex.Pattern;

abstract class EsnFormatter {
    private static String emptyPrefix = "";
    private static String widevineFlag = "isWidevine";
    private static String systemIdKey = "systemId";
    private static String deviceIdKey = "deviceId";

    private static final Pattern esnPattern =
            Pattern.compile(""
                    + widevineFlag + EsnGenerator.decodeString("")
                    + emptyPrefix + systemIdKey + EsnGenerator.decodeString("")
                    + emptyPrefix + deviceIdKey + EsnGenerator.decodeString("")
    );

    /**
     * EsnProvider passes an EsnIdentity holding generator.prefix (the AuthComponents systemId) and
     * the sanitized hash. A null field would be appended as the text "null".
     */
    public static String buildIdentity(EsnIdentity context) {
        StringBuilder builder = new StringBuilder();

        builder.append(widevineFlag).append("");
        builder.append(EsnGenerator.decodeString(""));

        builder.append(emptyPrefix);
        builder.append(systemIdKey);
        builder.append("");
        builder.append(context.systemId);

        builder.append(emptyPrefix);
        builder.append(deviceIdKey);
        builder.append("");
        builder.append(context.deviceId);
        return builder.toString();
    }
}
