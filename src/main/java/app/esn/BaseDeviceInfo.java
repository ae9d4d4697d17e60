/*
 * Holds the device-identity fields that the ESN classes fill in, plus two static string helpers.
 * buildDeviceName joins Build.MANUFACTURER and Build.MODEL within a 31-character budget. sanitize
 * reduces text to uppercase letters, digits, '-' and '='. EsnProvider.generateEsn writes the
 * public fields of an EsnGenerator and saves the result, and getEsn then returns the finished esn.
 */
package app.esn;

import android.os.Build;

import crypto.CheckPlayerAccessContinuation;

import java.util.Locale;

public abstract class BaseDeviceInfo implements SessionState {

    public static final String defaultPrefix = CheckPlayerAccessContinuation.esnPrefix;
    public static final String emptyDefault = "";

    /**
     * Each of these fields is written by EsnProvider.generateEsn. Until that call has run, every
     * one of them is null.
     */
    public String storedEsn;
    public String encryptedEsn;
    public String deviceInfo;
    public String esn;
    public String esnPrefix;
    public String esnSuffix;
    public byte[] rawBytes;

    public static final String emptyValue = "";

    // Build a device name from the manufacturer (at most 10 chars) and the model.
    public static String buildDeviceName() {
        StringBuilder builder = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Counts how many manufacturer characters were used, so the model gets only what is left
        // of the 31-character budget.
        int totalLen = 0;

        if (manufacturer != null && !"".equals(manufacturer.trim())) {
            totalLen = manufacturer.length();
            if (totalLen <= 10) {
                builder.append(manufacturer);
            } else {
                builder.append(manufacturer.substring(0, 10));
                totalLen = 10;
            }
        } else {
            builder.append(EsnGenerator.decodeString(""));
        }
        builder.append("");

        if (model != null && !"".equals(model.trim())) {
            // For example, a 7-character manufacturer leaves 24 characters for the model. A
            // 14-character manufacturer is cut to 10, which leaves 21.
            int maxModelLen = 31 - totalLen;
            if (model.length() <= maxModelLen) {
                builder.append(model);
            } else {
                builder.append(model.substring(0, maxModelLen));
            }
        } else {
            builder.append(EsnGenerator.decodeString(""));
        }
        return builder.toString();
    }


    public static String sanitize(String input) {
        // uppercase; keeps letters, digits, "-" and "=", anything else becomes "="
        if (input == null || "".equals(input.trim())) {
            return "";
        }
        // Locale.ENGLISH keeps the uppercasing the same whatever the device locale is. Non-ASCII
        // letters fall outside A-Z and become '='. For example, "Pixel 7a" becomes "PIXEL=7A".
        String uppercase = input.toUpperCase(Locale.ENGLISH);
        StringBuilder builder = new StringBuilder();
        int idx = 0;
        while (idx < uppercase.length()) {
            char ch = uppercase.charAt(idx);
            if ((ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '-' || ch == '=') {
                builder.append(ch);
            } else {
                builder.append('=');
            }
            idx++;
        }
        return builder.toString();
    }

    @Override
    public final String getEsn() {
        return esn;
    }
}
