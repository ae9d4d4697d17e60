/*
 * Sends JSON requests as MSL messages, parses the JSON replies and records failures. sendRequest
 * builds and caches an endpoint URL from a base prefix, a path chosen by connection type, the DRM
 * session's getEsn value and the device name. sendRequestToPath instead appends that value as a
 * query to a URL the caller supplies. Both go through executeRequest, which builds the message in
 * bestPotenRequestUrl, reads the reply with readResponse, parses it and copies any returned header
 * entries into the client's key cache via storeHeaders. On any failure either sender stores an
 * MslFailure, noting whether the network was available, in cookieJar.lastFailure, then rethrows.
 */
package app.deviceid2;

import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;

import app.calrevel.HeaderSink;
import app.deviceid3.DrmAgent;
import app.deviceid3.EndpointResolver;
import app.userinit.DeviceNameStore;
import app.drm.cipher.ClientHolderImpl;
import app.drm.cipher.KeyCryptoFactory;
import app.drm.codec.MslUtils;
import app.drm.crypto.BaseCode;
import app.msl.client.MslClientBase;
import app.msl.client.MslFailure;
import app.msl.client.NetworkRequest5;
import app.msl.client.PendingRequest;
import app.msl.message.HeaderBuilder;
import app.msl.message.MessageHeader;
import app.msl.store.StoreEntry;
import app.userinit.AgentBase;
import com.netflix.mediaclient.util.ActivityUtils;

import json.Job;
import json.ParameterBuilder;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import app.msl.credentials.UserCredential;
import msg.message.MessageResponse;

public final class MslRequestSender extends BaseRequestHandler {

    static String missingHeaderFormat;
    static String baseUrlPrefix;
    static String sessionQuery;
    static String urlErrorPrefix;
    static String pathSuffix;
    static String malformedUrlMessage;
    static String alternatePath;
    static String missingTokenFormat;
    static String headerKey;
    static String headerContainerKey;
    static String primaryPath;
    static String nameKey;
    static String duplicateFormat;
    static String separator;
    /**
     * Holds the last send failure; nothing in this class clears it once set.
     */
    public final NetworkRequest5 cookieJar;

    static {
        initStrings5(false);
    }

    public MslRequestSender(MslClientBase mslClientBase) {
        super(mslClientBase);
        ((ClientHolderImpl) mslClientBase.getConfig()).drmAgent.getClass();
        this.cookieJar = new NetworkRequest5();
    }

    /**
     * Copies string entries from a reply's header object into the sink. It returns quietly when
     * the sink is null or the reply has a top-level nameKey entry. Otherwise the reply must
     * contain headerKey, whose object must not contain nameKey and must contain
     * headerContainerKey, or MslException with MALFORMED_RESPONSE is thrown.
     */
    public static void storeHeaders(ParameterBuilder parameterBuilder, HeaderSink headerSink) throws MslException {
        if (headerSink == null) {
            return;
        }
        if (parameterBuilder.map.containsKey(nameKey)) {
            return;
        }
        String str = headerKey;
        if (!parameterBuilder.map.containsKey(str)) {
            Object[] objArr = {parameterBuilder};
            throw new MslException(BaseCode.MALFORMED_RESPONSE, String.format(missingHeaderFormat, objArr));
        }
        ParameterBuilder header = parameterBuilder.getObject(headerKey);
        String str2 = nameKey;
        if (header.map.containsKey(str2)) {
            Object[] objArr2 = {parameterBuilder.getString(nameKey)};
            throw new MslException(BaseCode.MALFORMED_RESPONSE, String.format(duplicateFormat, objArr2));
        }
        String str3 = headerContainerKey;
        if (!header.map.containsKey(str3)) {
            Object[] objArr3 = {parameterBuilder};
            throw new MslException(BaseCode.MALFORMED_RESPONSE, String.format(missingTokenFormat, objArr3));
        }
        ParameterBuilder entries = header.getObject(headerContainerKey);
        for (String str4 : (Set<String>) entries.map.keySet()) {
            String value = entries.getString(str4);
            // Each putHeader call, with true as its third argument, runs while holding the sink's
            // monitor, which serialises it with other code that locks the same sink.
            synchronized (headerSink) {
                headerSink.putHeader(str4, value, true);
            }
        }
    }

    /**
     * Passing true only repeats the assignments through one recursive call with false.
     */
    public static void initStrings5(boolean z) {
        if (z) {
            initStrings5(false);
        }
        missingHeaderFormat = StringDecoder.decode("");
        baseUrlPrefix = StringDecoder.decode("");
        sessionQuery = StringDecoder.decode("");
        urlErrorPrefix = StringDecoder.decode("");
        pathSuffix = StringDecoder.decode("");
        malformedUrlMessage = StringDecoder.decode("");
        alternatePath = StringDecoder.decode("");
        missingTokenFormat = StringDecoder.decode("");
        headerKey = StringDecoder.decode("");
        headerContainerKey = StringDecoder.decode("");
        primaryPath = StringDecoder.decode("");
        nameKey = StringDecoder.decode("");
        duplicateFormat = StringDecoder.decode("");
        separator = StringDecoder.decode("");
    }

    public final ParameterBuilder sendRequest(ParameterBuilder parameterBuilder, List list) throws MslException {
        try {
            String sessionId = ((DrmAgent) ((ClientHolderImpl) this.msl.environment).agent).getDrmSession().getEsn();
            EndpointResolver endpoint = ((KeyCryptoFactory) this.msl.callbacks).workQueue.agent.getStorage();
            URL url = endpoint.endpointUrl;
            // The URL is built once per endpoint and cached in endpoint.endpointUrl, so later
            // calls reuse it even if the connection type changes.
            if (url == null) {
                StringBuilder builder = new StringBuilder(baseUrlPrefix);
                String path = primaryPath;
                // Ordinals 0 and 1 select primaryPath and ordinals 2 and 3 select alternatePath.
                // Any other ordinal keeps the primaryPath default.
                int ordinal = EndpointResolver.getConnectionType(endpoint.context).ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3) {
                        path = alternatePath;
                    }
                } else {
                    path = primaryPath;
                }
                // The parts are appended in order: base prefix, path, separator, session ID, path
                // suffix, device name.
                StringBuilder fullUrl = builder.append(path).append(separator).append(sessionId).append(pathSuffix).append(DeviceNameStore.getDeviceName());
                try {
                    // A malformed result becomes IllegalStateException, which the outer catch
                    // records as a failure like any other.
                    url = endpoint.endpointUrl = new URL(fullUrl.toString());
                } catch (MalformedURLException e) {
                    throw new IllegalStateException(malformedUrlMessage, e);
                }
            }
            // getStoreEntry throws once a failure has been recorded, so a sender that has failed
            // before stops here without sending.
            getStoreEntry().getClass();
            Objects.toString(url);
            try {
                return executeRequest(url, parameterBuilder, list);
            } catch (Throwable requestError) {
                ((ClientHolderImpl) this.msl.environment).store.getClass();
                throw requestError;
            }
        } catch (Throwable th) {
            // The failure is recorded together with whether the network was available at that
            // moment, then rethrown unchanged. Java's precise rethrow lets this Throwable catch
            // rethrow while the method declares only MslException.
            boolean connected = ActivityUtils.isNetworkAvailable(((AgentBase) ((KeyCryptoFactory) this.msl.callbacks).workQueue.agent).service.getContext());
            this.cookieJar.lastFailure = new MslFailure(th, connected);
            ((ClientHolderImpl) this.msl.environment).store.current();
            Objects.toString(((ClientHolderImpl) this.msl.environment).store.current().entry.id);
            throw th;
        }
    }

    public final ParameterBuilder sendRequestToPath(String str, ParameterBuilder parameterBuilder, List list) throws MslException {
        try {
            // The caller's URL is used as given, with sessionQuery and the session ID appended.
            // Unlike sendRequest, nothing is cached here.
            StringBuilder builder = new StringBuilder().append(str).append(sessionQuery).append(((DrmAgent) ((ClientHolderImpl) this.msl.environment).agent).getDrmSession().getEsn());
            URL url;
            try {
                url = new URL(builder.toString());
            } catch (MalformedURLException e) {
                throw new IllegalStateException(malformedUrlMessage, e);
            }
            getStoreEntry().getClass();
            Objects.toString(url);
            return executeRequest(url, parameterBuilder, list);
        } catch (Throwable th) {
            ((ClientHolderImpl) this.msl.environment).store.current();
            Objects.toString(((ClientHolderImpl) this.msl.environment).store.current().entry.id);
            boolean connected = ActivityUtils.isNetworkAvailable(((AgentBase) ((KeyCryptoFactory) this.msl.callbacks).workQueue.agent).service.getContext());
            this.cookieJar.lastFailure = new MslFailure(th, connected);
            throw th;
        }
    }

    public final ParameterBuilder executeRequest(URL url, ParameterBuilder parameterBuilder, List list) throws MslException {
        String str = urlErrorPrefix;
        Objects.toString(parameterBuilder);
        Objects.toString(url);
        PendingRequest pendingRequest = null;
        ParameterBuilder parameterBuilder2;
        try {
            // Keeps the checked MalformedURLException handler below valid for the compiler.
            if (false) {
                throw (MalformedURLException) null;
            }
            String requestText = parameterBuilder.toString();
            Charset charset = StandardCharsets.UTF_8;
            // The request body is the JSON text of parameterBuilder, encoded as UTF-8.
            pendingRequest = bestPotenRequestUrl(url, requestText.getBytes(charset), list);
            byte[] body = readResponse(pendingRequest).body;
            String responseText = new String(body, charset);
            // The reply body must parse as a JSON object. Any exception thrown by parsing reaches
            // the caller's failure handling.
            parameterBuilder2 = new ParameterBuilder(new Job(new StringReader(responseText)));
            // Header entries in the reply are stored in msl.keyCache before the parsed reply is
            // returned.
            storeHeaders(parameterBuilder2, this.msl.keyCache);
        } catch (MalformedURLException e) {
            throw new MslInternalException(new StringBuilder(str).append(url).toString(), e);
        } finally {
            // pendingRequest is still null here if bestPotenRequestUrl threw, so disconnectAll may
            // receive null.
            MslUtils.disconnectAll(pendingRequest);
        }
        return parameterBuilder2;
    }

    /**
     * Builds a message header with the active, compressed and retained flags true, the trusted
     * flag false and a timeout of 60000. It then starts the message on the client's own context
     * (msl.client), whereas AccountRequest passes a context of its own. The NetworkRequest2 is
     * stored as the callback so readResponse can fetch the reply headers.
     */
    public final PendingRequest bestPotenRequestUrl(URL url, byte[] bArr, List list) {
        HeaderBuilder headerBuilder = new HeaderBuilder();
        Boolean bool = Boolean.TRUE;
        HeaderBuilder headerBuilder2 = headerBuilder.setActive(bool).setIdentity(this.msl).setPayload(bArr).setSource(this.msl.requestFactory).setCompressed(bool).setTrusted(Boolean.FALSE).setNodeInfo(this.msl.dataFactory);
        this.msl.environment.getClass();
        HeaderBuilder headerBuilder3 = headerBuilder2.setRetained(bool);
        this.msl.environment.getClass();
        MessageHeader messageHeader = headerBuilder3.setTimeout(60000).build();
        PendingRequest pendingRequest = new PendingRequest();
        NetworkRequest2 networkRequest2 = pendingRequest.callback = new NetworkRequest2(this.msl.callbacks, this.msl.dataFactory, url, null, null, list);
        pendingRequest.pending = this.msl.authStore.execute(this.msl.client, messageHeader, networkRequest2);
        return pendingRequest;
    }

    /** Builds the user-authenticated MSL message of a payload (a GraphQL request's) and sends it over the request. */
    public static Future<MessageResponse> submit(MslClientBase client, byte[] payload, String userIdToken, UserCredential credential, boolean renewable, boolean bodyOptional, NetworkRequest2 request) {
        // Unlike bestPotenRequestUrl, the header comes from buildRequest and no PendingRequest is
        // created; the caller receives the future directly.
        return client.authStore.execute(client.client, client.buildRequest(payload, userIdToken, credential, renewable, bodyOptional), request);
    }

    public final StoreEntry getStoreEntry() {
        // Once a failure has been recorded, throw null raises NullPointerException. Because
        // lastFailure is never cleared here, every later call fails the same way. Otherwise the
        // method returns the store's current entry.
        if (this.cookieJar.lastFailure != null) {
            ((ClientHolderImpl) this.msl.environment).store.current();
            throw null;
        }
        Objects.toString(((ClientHolderImpl) this.msl.environment).store.current().entry.id);
        return ((ClientHolderImpl) this.msl.environment).store.current().entry;
    }
}
