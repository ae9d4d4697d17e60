/*
 * Builds the URLs the client talks to, choosing a host by the connection type stored in the app
 * preferences. getConnectionType maps a stored integer id to a ConnectionType, and buildUrlString
 * and getBaseUrl both switch on that type's ordinal to pick one of three hosts. buildUrlString
 * first honours a host override read from the preferences; getBaseUrl does not. The static string
 * constants are assigned by init when the class loads, so every method reads them already set.
 * getBaseUrl caches its URL per instance, while buildUrlString rereads the preferences on every
 * call.
 */
package app.deviceid3;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import app.endpoint.EndpointProvider;
import app.esn.BaseDeviceInfo;
import app.userinit.DeviceNameStore;

import java.net.MalformedURLException;
import java.net.URL;

public final class EndpointResolver implements EndpointProvider {
    /**
     * Preference key whose int value is the ConnectionType id that getConnectionType looks up.
     */
    static String prefConnectionType;
    static String baseHostTertiary;
    static String baseHostSecondary;
    static String overrideLogTag;
    static String endpointHostPrimary;
    static String urlPrefix;
    static String endpointHostSecondary;
    /**
     * Preference key for a host that, when non-empty, replaces the connection-type host in
     * buildUrlString only.
     */
    static String prefEndpointHostOverride;
    static String overrideLogPrefix;
    static String endpointHostTertiary;
    static String connectionTypeLogFormat;
    static String baseHostPrimary;
    static String baseUrlPath;
    static String malformedUrlMessage;
    static String connectionTypeLogTag;
    /**
     * Cached result of getBaseUrl: null until the first successful call and never reset, so later
     * connection-type changes do not alter it.
     */
    public URL baseUrl;
    public URL endpointUrl;
    public final Context context;
    public final PlatformClientContext platformClientContext;

    static {
        // Assigns all string constants at class load, before any static method or constructor can
        // read them.
        init(false);
    }

    public EndpointResolver(PlatformClientContext platformComponent) {
        super();
        this.context = platformComponent.getContext();
        // Each construction passes a newly built device name to DeviceNameStore.setDeviceName, so
        // creating a resolver has that side effect.
        DeviceNameStore.setDeviceName(BaseDeviceInfo.buildDeviceName());
        this.platformClientContext = platformComponent;
    }

    /**
     * Reads the stored connection type id; a missing or unknown id yields {@link ConnectionType#DEFAULT}.
     */
    public static ConnectionType getConnectionType(Context context) {
        ConnectionType match;
        ConnectionType type = ConnectionType.DEFAULT;
        // -1 is returned when the key is absent, and any negative value skips the lookup and keeps
        // DEFAULT.
        int storedId = PreferenceStore.getInt(context, EndpointResolver.prefConnectionType, -1);
        if(storedId >= 0) {
            ConnectionType[] types = ConnectionType.values();
            int count = types.length;
            int index = 0;
            // Linear search by id over values(): a stored id that no constant uses, say 7, ends
            // the loop at count and falls back to DEFAULT; with duplicate ids the first declared
            // constant wins.
            while(true) {
                if(index >= count) {
                    match = ConnectionType.DEFAULT;
                    break;
                }
                else {
                    match = types[index];
                    if(match.id == storedId) {
                        break;
                    }
                    else {
                        ++index;
                    }
                }
            }

            type = match;
        }

        Object[] logArgs = new Object[]{type};
        // Runs on every call, including the calls made by buildUrlString and getBaseUrl.
        Log.debug(EndpointResolver.connectionTypeLogTag, EndpointResolver.connectionTypeLogFormat, logArgs);
        return type;
    }

    /**
     * Initialises the string constants; with {@code force} the default initialisation runs first.
     */
    public static void init(boolean force) {
        // With force the nested call performs the same assignments first, and the ones below then
        // run again with the same inputs.
        if (force) init(false);

        // The fields are static but not final, so each call to init reassigns them from
        // XorStringDecoder.decode.
        EndpointResolver.prefConnectionType = XorStringDecoder.decode("");
        EndpointResolver.baseHostTertiary = XorStringDecoder.decode("");
        EndpointResolver.baseHostSecondary = XorStringDecoder.decode("");
        EndpointResolver.overrideLogTag = XorStringDecoder.decode("");
        EndpointResolver.endpointHostPrimary = XorStringDecoder.decode("");
        EndpointResolver.urlPrefix = XorStringDecoder.decode("");
        EndpointResolver.endpointHostSecondary = XorStringDecoder.decode("");
        EndpointResolver.prefEndpointHostOverride = XorStringDecoder.decode("");
        EndpointResolver.overrideLogPrefix = XorStringDecoder.decode("");
        EndpointResolver.endpointHostTertiary = XorStringDecoder.decode("");
        EndpointResolver.connectionTypeLogFormat = XorStringDecoder.decode("");
        EndpointResolver.baseHostPrimary = XorStringDecoder.decode("");
        EndpointResolver.baseUrlPath = XorStringDecoder.decode("");
        EndpointResolver.malformedUrlMessage = XorStringDecoder.decode("");
        EndpointResolver.connectionTypeLogTag = XorStringDecoder.decode("");
    }

    /**
     * Builds the URL string. A host stored in the preferences takes precedence over the one
     * chosen by the connection type.
     * @param endpointPath the endpoint path (can be null if no path is needed)
     * @return the URL string
     */
    public final String buildUrlString(String endpointPath) {
        StringBuilder urlBuilder = new StringBuilder(EndpointResolver.urlPrefix);
        // Empty string is the default, so a missing key and an empty stored value both fall
        // through to the connection-type host.
        String host = PreferenceStore.getString(this.context, EndpointResolver.prefEndpointHostOverride, "");
        if(!StringUtils.isEmpty(host)) {
            // The message is built only when debug logging is on, so the override path does no
            // string work otherwise.
            if(Log.debugEnabled) {
                String message = new StringBuilder(EndpointResolver.overrideLogPrefix).append(host).toString();
                Log.debug(EndpointResolver.overrideLogTag, message);
            }
        }
        else {
            host = EndpointResolver.endpointHostPrimary;
            // Switching on ordinal ties the host to ConnectionType's declaration order: ordinal 1
            // gives the secondary host, 2 and 3 the tertiary one, 0 or anything else the primary;
            // reordering the enum constants changes which host is used.
            switch(EndpointResolver.getConnectionType(this.context).ordinal()) {
                case 1: {
                    host = EndpointResolver.endpointHostSecondary;
                    break;
                }
                case 2:
                case 3: {
                    host = EndpointResolver.endpointHostTertiary;
                    break;
                }
                default: {
                    host = EndpointResolver.endpointHostPrimary;
                    break;
                }
            }
        }

        urlBuilder.append(host);
        // A null path yields only prefix plus host; with ordinal 2 and path "/a" the result is
        // urlPrefix + endpointHostTertiary + "/a".
        if(endpointPath != null) {
            urlBuilder.append(endpointPath);
        }

        return urlBuilder.toString();
    }

    /**
     * Gets the endpoint base URL, building and caching it on first use.
     * @return the endpoint base URL
     */
    public final URL getBaseUrl() {
        // Returns the cached URL without reading the preferences again.
        if (this.baseUrl != null) {
            return this.baseUrl;
        }

        StringBuilder urlBuilder = new StringBuilder(EndpointResolver.urlPrefix);
        String host = EndpointResolver.baseHostPrimary;
        // Same ordinal mapping as buildUrlString, but over the base hosts and with no preference
        // override.
        switch (EndpointResolver.getConnectionType(this.context).ordinal()) {
        case 1:
            host = EndpointResolver.baseHostSecondary;
            break;
        case 2:
        case 3:
            host = EndpointResolver.baseHostTertiary;
            break;
        default:
            host = EndpointResolver.baseHostPrimary;
        }

        urlBuilder.append(host).append(EndpointResolver.baseUrlPath);
        try {
            // The field is set only when construction succeeds; a malformed string throws
            // IllegalStateException wrapping the MalformedURLException, and the next call tries
            // again.
            this.baseUrl = new URL(urlBuilder.toString());
            return this.baseUrl;
        } catch (MalformedURLException exc) {
            throw new IllegalStateException(EndpointResolver.malformedUrlMessage, exc);
        }
    }
}
