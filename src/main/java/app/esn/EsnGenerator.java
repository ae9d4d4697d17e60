/*
 * Derives the device part of an ESN and the key material behind it. The static block runs
 * initStrings when the class loads, so every label, pattern and suffix is set before a constructor
 * uses it. decodeString builds its shared table the first time it is called. The constructor
 * merges AuthComponents.keyBytes with the seed and then calls buildEsn. That call builds the
 * result in this order: basePrefix, the type suffix, the variant suffix, the sanitized
 * manufacturer and model, and finally the systemId.
 */
package app.esn;

import android.os.Build;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ByteEncoding;

import drm.AuthComponents;

/*
  ESN generator logic:
  - decode strings
  - combine key material and seed bytes
  - build the device part of the ESN
 */
public final class EsnGenerator extends BaseDeviceInfo {

    public final String prefix;
    public final byte[] key;
    /**
     * The device part of the ESN, computed once in the constructor. EsnProvider sanitizes it into
     * esnPrefix.
     */
    public final String esnValue;
    public final int variant;
    public final int type;

    /**
     * Built by the first decodeString call and shared by every later call, including calls from
     * EsnProvider.
     */
    public static char[] decodeTable;

    static String logMergeFirst;
    static String logModelTrunc;
    static String logMergeSecond;
    static String sanitizePattern;
    static String suffixTwo;
    static String suffixSeven;
    static String suffixEight;
    static String suffixVariantOne;
    static String logSanitized;
    static String padChars;
    static String suffixThree;
    static String suffixSix;
    static String basePrefix;
    static String logManufacturer;
    static String logDeviceManufacturer;
    static String logNullKey;
    static String logModelLabel;
    static String logTag;
    static String nullKeyError;
    static String logMergedBytes;

    static {
        initStrings(false);
    }

    /**
     * The order of assignment matters. buildEsn reads variant, type and prefix, so all three must
     * be set before esnValue is computed.
     */
    public EsnGenerator(byte[] seed, int machineType, AuthComponents authComponents) {
        variant = 1;
        prefix = authComponents.systemId;
        type = machineType;
        key = mergeBytes(authComponents.keyBytes, seed);
        esnValue = buildEsn();
    }

    // Merge two byte arrays into one.
    public static byte[] mergeBytes(byte[] first, byte[] second) {
        byte[] result;
        if (first == null) {
            throw new IllegalStateException(nullKeyError);
        }
        if (second == null) {
            if (Log.debugEnabled) {
                Log.d(logTag, logNullKey, first.length, ByteEncoding.encode(first));
            }
            return first;
        }
        // These two calls run without the Log.debugEnabled check, so both arrays are encoded every
        // time.
        Log.d(logTag, logMergeFirst, first.length, ByteEncoding.encode(first));
        Log.d(logTag, logMergeSecond, second.length, ByteEncoding.encode(second));
        int totalLen = first.length + second.length;
        result = new byte[totalLen];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        if (Log.debugEnabled) {
            Log.d(logTag, logMergedBytes, totalLen, ByteEncoding.encode(result));
        }
        return result;
    }

    // Simple string decode helper.
    public static String decodeString(String encoded) {
        int idx = 0;
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int accumulator = 3;
            while (true) {
                if (idx >= 32767) {
                    break;
                }
                // Each table entry depends on the previous one, so every entry stays in the range
                // 0 to 62.
                accumulator = (accumulator + (idx ^ accumulator) + 58) % 63;
                decodeTable[idx] = (char) accumulator;
                idx++;
            }
        }
        char[] out = new char[encoded.length()];
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); i++) {
            // Output character i is input character i XORed with table entry i. The table does not
            // depend on the input.
            out[i] += (char) (chars[i] ^ decodeTable[i]);
        }
        return new String(out);
    }

    // Decode the strings used in this file.
    public static void initStrings(boolean reset) {
        if (reset) {
            initStrings(false);
        }
        String logMergeFirstKey = "";
        logMergeFirst = EsnGenerator.decodeString(logMergeFirstKey);
        String modelTruncKey = "";
        logModelTrunc = EsnGenerator.decodeString(modelTruncKey);
        String logMergeSecondKey = "";
        logMergeSecond = EsnGenerator.decodeString(logMergeSecondKey);
        String sanitizePatternKey = "";
        sanitizePattern = EsnGenerator.decodeString(sanitizePatternKey);
        String suffixTwoKey = "";
        suffixTwo = EsnGenerator.decodeString(suffixTwoKey);
        String suffixSevenKey = "";
        suffixSeven = EsnGenerator.decodeString(suffixSevenKey);
        String suffixEightKey = "";
        suffixEight = EsnGenerator.decodeString(suffixEightKey);
        String suffixVariantOneKey = "";
        suffixVariantOne = EsnGenerator.decodeString(suffixVariantOneKey);
        String logSanitizedKey = "";
        logSanitized = EsnGenerator.decodeString(logSanitizedKey);
        String padKey = "";
        padChars = EsnGenerator.decodeString(padKey);
        String suffixThreeKey = "";
        suffixThree = EsnGenerator.decodeString(suffixThreeKey);
        String suffixSixKey = "";
        suffixSix = EsnGenerator.decodeString(suffixSixKey);
        String basePrefixKey = "";
        basePrefix = EsnGenerator.decodeString(basePrefixKey);
        String logManufacturerKey = "";
        logManufacturer = EsnGenerator.decodeString(logManufacturerKey);
        String logDeviceManKey = "";
        logDeviceManufacturer = EsnGenerator.decodeString(logDeviceManKey);
        String logNullKeyKey = "";
        logNullKey = EsnGenerator.decodeString(logNullKeyKey);
        String logModelLabelKey = "";
        logModelLabel = EsnGenerator.decodeString(logModelLabelKey);
        String logTagKey = "";
        logTag = EsnGenerator.decodeString(logTagKey);
        String nullKeyErrKey = "";
        nullKeyError = EsnGenerator.decodeString(nullKeyErrKey);
        String logMergedBytesKey = "";
        logMergedBytes = EsnGenerator.decodeString(logMergedBytesKey);
    }

    /**
     * Build.MODEL and Build.MANUFACTURER must be non-null here, because length() is called on both
     * without a check.
     */
    public final String buildEsn() {
        StringBuilder builder = new StringBuilder(basePrefix);
        appendSuffix(builder);
        if (variant == 1) {
            builder.append(suffixVariantOne);
        }

        if (Log.debugEnabled) {
            Log.d(logTag, new StringBuilder(logDeviceManufacturer).append(Build.MANUFACTURER).toString());
            Log.d(logTag, new StringBuilder(logModelLabel).append(Build.MODEL).toString());
        }

        // A model longer than 45 characters is cut to its first 45.
        String safeModel = Build.MODEL;
        if (safeModel.length() > 45) {
            safeModel = safeModel.substring(0, 45);
            if (Log.debugEnabled) {
                Log.d(logTag, new StringBuilder(logModelTrunc).append(safeModel).toString());
            }
        }

        StringBuilder manufacturerBuilder = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        if (Log.debugEnabled) {
            Log.d(logTag, new StringBuilder(logManufacturer).append(manufacturer).append("").toString());
        }
        // The manufacturer is padded with padChars when it is shorter than 5 characters, then cut
        // to exactly 5. substring needs the padded text to be at least 5 characters long. For
        // example, "Google" becomes "Googl".
        int targetLength = 5;
        int length = manufacturer.length();
        if (length < targetLength) {
            manufacturer = manufacturer.concat(padChars);
        }
        if (Log.debugEnabled) {
            Log.d(logTag, new StringBuilder(logManufacturer).append(manufacturer).append("").toString());
        }
        String manufacturerShort = manufacturer.substring(0, targetLength);
        if (Log.debugEnabled) {
            Log.d(logTag, new StringBuilder(logManufacturer).append(manufacturerShort).append("").toString());
        }
        String sanitizedManufacturer = "";
        if (manufacturerShort != null) {
            // Every match of sanitizePattern is removed. The trimmed model goes through the same
            // removal below.
            sanitizedManufacturer = manufacturerShort.replaceAll(sanitizePattern, emptyValue);
        }
        if (Log.debugEnabled) {
            Log.d(logTag, new StringBuilder(logManufacturer).append(sanitizedManufacturer).append("").toString());
        }

        String sanitizedModel = "";
        if (safeModel != null) {
            String trimmedModel = safeModel.trim();
            sanitizedModel = trimmedModel.replaceAll(sanitizePattern, emptyValue);
        }

        String combined = manufacturerBuilder.append(sanitizedManufacturer).append(sanitizedModel).toString();
        if (Log.debugEnabled) {
            Log.d(logTag, new StringBuilder(logSanitized).append(combined).toString());
        }
        // The final pass uppercases the combined text and turns any remaining disallowed character
        // into '='. If the pattern removes nothing, "GooglPixel 7" becomes "GOOGLPIXEL=7".
        String sanitizedEsn = BaseDeviceInfo.sanitize(combined);
        return builder.append(sanitizedEsn).append("").append(prefix).toString();
    }

    // Append type-specific suffixes.
    public final void appendSuffix(StringBuilder builder) {
        String suffix = null;
        if (type == 2) {
            suffix = suffixTwo;
        } else if (type == 3) {
            suffix = suffixThree;
        } else if (type == 6) {
            suffix = suffixSix;
        } else if (type == 7) {
            suffix = suffixSeven;
        } else if (type == 8) {
            suffix = suffixEight;
        } else {
            return;
        }
        builder.append(suffix);
    }
}
