/*
 * Completes and saves the ESN for one context. The constructor creates an EsnGenerator straight
 * away from the SdkIdentity id and the AuthComponents. generateEsn then sanitizes the generator's
 * device part and hashes its key bytes with HMAC. It joins the two behind defaultPrefix and builds
 * the identity string and the device name. After deriving esnSuffix, it reads the previously
 * stored ESN and writes the new ESN and identity to PreferenceStore. The method changes the public
 * fields of the shared generator and returns that same instance, so each call overwrites and saves
 * the values again.
 */
package app.esn;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Esn;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ByteEncoding;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.nfgsdk.internal.SdkIdentity;

import drm.AuthComponents;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/*
  ESN provider entry point:
  - builds the ESN and the identity string
  - reads the previously stored ESN
  - saves the ESN and the identity string
 */
public final class EsnProvider {

    public final Context context;
    /**
     * Created once in the constructor and reused by every generateEsn call.
     */
    public final EsnGenerator esnGenerator;

    static String charsetName;
    static String macKey;
    static String esnPrefKey;
    static String encryptedPrefKey;
    static String logTag;
    static String sdkLogTag;
    static String msgHashError;
    static String msgDeviceInfo;
    static String msgKeyLabel;
    static String suffixVariant;
    static String msgEsnFormat;
    static String msgPackage;
    static String macAlgorithm;
    static String esnSeparator;
    static String msgStart;

    static {
        initStrings(false);
    }

    public EsnProvider(Context ctx, int machineType, AuthComponents authComponents) {
        context = ctx;
        esnGenerator = createGenerator(machineType, authComponents);
    }

    // Decode the strings used in this file.
    public static void initStrings(boolean reset) {
        if (reset) {
            initStrings(false);
        }
        String charsetKey = "";
        charsetName = EsnGenerator.decodeString(charsetKey);
        String esnPrefKeyValue = "";
        esnPrefKey = EsnGenerator.decodeString(esnPrefKeyValue);
        String encryptedPrefKeyValue = "";
        encryptedPrefKey = EsnGenerator.decodeString(encryptedPrefKeyValue);
        String logTagValue = "";
        logTag = EsnGenerator.decodeString(logTagValue);
        String sdkLogTagValue = "";
        sdkLogTag = EsnGenerator.decodeString(sdkLogTagValue);
        String macKeyValue = "";
        macKey = EsnGenerator.decodeString(macKeyValue);
        String msgStartValue = "";
        msgStart = EsnGenerator.decodeString(msgStartValue);
        String msgDeviceInfoValue = "";
        msgDeviceInfo = EsnGenerator.decodeString(msgDeviceInfoValue);
        String suffixVariantValue = "";
        suffixVariant = EsnGenerator.decodeString(suffixVariantValue);
        String msgEsnFormatValue = "";
        msgEsnFormat = EsnGenerator.decodeString(msgEsnFormatValue);
        String msgPackageValue = "";
        msgPackage = EsnGenerator.decodeString(msgPackageValue);
        String macAlgorithmValue = "";
        macAlgorithm = EsnGenerator.decodeString(macAlgorithmValue);
        String msgKeyLabelValue = "";
        msgKeyLabel = EsnGenerator.decodeString(msgKeyLabelValue);
        String esnSeparatorValue = "";
        esnSeparator = EsnGenerator.decodeString(esnSeparatorValue);
        String msgHashErrorValue = "";
        msgHashError = EsnGenerator.decodeString(msgHashErrorValue);
    }

    public final EsnGenerator generateEsn() {
        EsnGenerator generator = esnGenerator;
        Context ctx = context;

        generator.esnPrefix = BaseDeviceInfo.sanitize(generator.esnValue);
        // rawBytes and key refer to the same array, so changing one changes the other.
        byte[] raw = generator.rawBytes = generator.key;

        if (Log.debugEnabled) {
            String keyString = new StringBuilder(msgKeyLabel)
                    .append(ByteEncoding.encode(generator.rawBytes)).toString();
            Log.d(logTag, keyString);
            Log.d(logTag, msgStart);
        }

        String hashHex;
        // If anything fails here, such as an unknown algorithm, an unsupported charset or a bad
        // key, the method logs the error. It then uses the encoded raw key bytes instead of the
        // MAC, so an ESN is still produced.
        try {
            // Hash the key material with HMAC.
            String macKeyString = macKey;
            Mac mac = Mac.getInstance(macAlgorithm);
            SecretKeySpec keySpec = new SecretKeySpec(macKeyString.getBytes(charsetName), macAlgorithm);
            mac.init(keySpec);
            byte[] macResult = mac.doFinal(raw);
            hashHex = ByteEncoding.encode(macResult);
        } catch (Throwable throwable) {
            Log.e(logTag, msgHashError, throwable);
            hashHex = ByteEncoding.encode(generator.rawBytes);
        }

        // The same sanitized value goes into both the esn and the identity string, which keeps the
        // two consistent.
        String msgKey = BaseDeviceInfo.sanitize(hashHex);
        String defName = BaseDeviceInfo.defaultPrefix;
        StringBuilder esnBuilder = new StringBuilder();
        esnBuilder.append(defName);
        esnBuilder.append(generator.esnPrefix);
        esnBuilder.append(BaseDeviceInfo.emptyDefault);
        esnBuilder.append("");
        esnBuilder.append(msgKey);
        // The finished esn is defaultPrefix, then the sanitized device part, then the sanitized
        // hash.
        generator.esn = esnBuilder.toString();
        Log.d(logTag, msgEsnFormat, generator.esn);

        // Build the identity string stored next to the ESN.
        EsnIdentity mc = new EsnIdentity(generator.prefix, msgKey);
        String encryptedIdentity = EsnFormatter.buildIdentity(mc);
        generator.encryptedEsn = encryptedIdentity;

        String deviceName = BaseDeviceInfo.buildDeviceName();
        generator.deviceInfo = deviceName;
        if (Log.debugEnabled) {
            String deviceLine = new StringBuilder(msgDeviceInfo).append(generator.deviceInfo).append("").toString();
            Log.d(logTag, deviceLine);
        }

        // Build the suffix and cut it after the last marker.
        StringBuilder suffixBuilder = new StringBuilder(defName);
        suffixBuilder.append(esnSeparator);
        generator.appendSuffix(suffixBuilder);
        if (generator.variant == 1) {
            suffixBuilder.append(suffixVariant);
        }
        generator.esnSuffix = suffixBuilder.toString();

        String trailingMarker = "";
        if (generator.esnSuffix.endsWith("")) {
            int idx = generator.esnSuffix.lastIndexOf(trailingMarker);
            int len = idx + 1;
            if (len > 0) {
                generator.esnSuffix = generator.esnSuffix.substring(0, len);
            }
        }

        // The old value is read before it is overwritten. storedEsn therefore holds the ESN saved
        // by an earlier run, or null if none was saved.
        String currentEsn = PreferenceStore.getString(ctx, esnPrefKey, null);
        generator.storedEsn = currentEsn;
        PreferenceStore.putString(ctx, esnPrefKey, generator.esn);
        Esn newEsn = new Esn(generator.esn);
        // Registers the new esn as context on the shared Logger instance.
        Logger.INSTANCE.addContext(newEsn);
        PreferenceStore.getString(ctx, encryptedPrefKey, null);
        PreferenceStore.putString(ctx, encryptedPrefKey, generator.encryptedEsn);

        Log.d(sdkLogTag, msgPackage, ctx.getPackageName(), esnGenerator.esn);
        return esnGenerator;
    }

    public final EsnGenerator createGenerator(int type, AuthComponents authComponents) {
        // String.getBytes() with no argument uses the platform default charset. These bytes become
        // the seed that mergeBytes appends after the key bytes.
        byte[] seed = SdkIdentity.getInstance(context.getApplicationContext())
                .getId()
                .getBytes();
        return new EsnGenerator(seed, type, authComponents);
    }
}
