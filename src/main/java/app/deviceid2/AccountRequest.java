/*
 * Sends one account request and reads back its reply. The body is a two-element JSON array: the
 * first element is an empty object and the second holds key/value pairs taken from static strings.
 * The array is encoded as UTF-8 and sent as a user-authenticated message to a path under the work
 * queue's base URL. The reply is read through the inherited readResponse, with the pending request
 * disconnected whether or not reading succeeds. The reply text then goes to parseResponse, which
 * has a fallback for replies it rejects.
 */
package app.deviceid2;


import app.drm.cipher.KeyCryptoFactory;
import app.drm.codec.MslUtils;
import app.msl.credentials.UserCredential;
import app.msl.client.MslCacheEntry;
import app.msl.client.MslClientBase;
import app.msl.client.PendingRequest;
import app.msl.client.AccessServiceRef;
import app.msl.message.MessageHeader;

import json.ParameterBuilder;
import json.ReportButton;

import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AccountRequest extends ResponseParser {

    /**
     * These keys, values and the endpoint path are all assigned by initStrings5 when the class
     * loads.
     */
    static String optionalValue;
    static String nestedValueKey;
    static String endpointPath;
    static String nestedKey;
    static String secondValue;
    static String firstKey;
    static String optionalKey;
    static String firstValue;
    static String secondKey;
    static String emptyObjectKey;

    static {
        initStrings5(false);
    }

    public AccountRequest(MslClientBase mslClientBase) {
        super(mslClientBase);
    }

    /**
     * Assigns every static string through StringDecoder.decode. Passing true only repeats the same
     * assignments through one recursive call with false, so the recursion is never deeper than one
     * level.
     */
    public static void initStrings5(boolean z) {
        if (z) {
            initStrings5(false);
        }
        optionalValue = StringDecoder.decode("");
        nestedValueKey = StringDecoder.decode("");
        endpointPath = StringDecoder.decode("");
        nestedKey = StringDecoder.decode("");
        secondValue = StringDecoder.decode("");
        firstKey = StringDecoder.decode("");
        optionalKey = StringDecoder.decode("");
        firstValue = StringDecoder.decode("");
        secondKey = StringDecoder.decode("");
        emptyObjectKey = StringDecoder.decode("");
    }

    public final void sendAccountRequest(AccessServiceRef mslContext, String str, UserCredential authContext) {
        String secondValue = AccountRequest.secondValue;
        ((KeyCryptoFactory) this.msl.callbacks).workQueue.getClass();
        String firstValue = AccountRequest.firstValue;
        String optionalValue = AccountRequest.optionalValue;
        // The first builder stays empty and becomes array element 0, while the second carries the
        // fields and becomes element 1.
        ParameterBuilder parameterBuilder = new ParameterBuilder();
        ParameterBuilder parameterBuilder2 = new ParameterBuilder();
        // ParameterBuilder.put here takes the value first and the key second, as the nested-object
        // calls below also show.
        parameterBuilder2.put(firstValue, firstKey);
        ParameterBuilder parameterBuilder3 = new ParameterBuilder();
        parameterBuilder2.put(secondValue, secondKey);
        parameterBuilder2.put(parameterBuilder3, emptyObjectKey);
        if (!MslUtils.isBlank(null)) {
            ParameterBuilder parameterBuilder4 = new ParameterBuilder();
            parameterBuilder2.put(parameterBuilder4, nestedKey);
            parameterBuilder4.put(null, nestedValueKey);
        }
        // A blank optional value leaves its key out of the request entirely.
        if (!MslUtils.isBlank(optionalValue)) {
            parameterBuilder2.put(optionalValue, optionalKey);
        }
        ReportButton reportButton = new ReportButton();
        reportButton.list.add(parameterBuilder);
        reportButton.list.add(parameterBuilder2);
        String requestText = reportButton.toString();
        // The base URL comes from the work queue, and createUrl combines it with endpointPath.
        String externalForm = ((KeyCryptoFactory) this.msl.callbacks).workQueue.getBaseUrl().toExternalForm();
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = requestText.getBytes(charset);
        Boolean bool = Boolean.FALSE;
        String path = endpointPath;
        List list = Collections.emptyList();
        URL url = this.msl.createUrl(path, externalForm);
        // Going by the parameter names of MslRequestSender.submit, str is passed as the user ID
        // token, and the renewable and body-optional flags are both false.
        MessageHeader messageHeader = this.msl.buildRequest(bytes, str, authContext, bool, false);
        PendingRequest pendingRequest = new PendingRequest();
        // The same NetworkRequest2 is stored as the callback, so readResponse can later fetch
        // response headers from it, and is also handed to authStore.execute.
        NetworkRequest2 networkRequest2 = pendingRequest.callback = new NetworkRequest2(this.msl.callbacks, this.msl.dataFactory, url, null, null, list);
        pendingRequest.pending = this.msl.authStore.execute(mslContext, messageHeader, networkRequest2);
        ResponseResult responseResult;
        // disconnectAll sits in finally so the request is released even when readResponse throws.
        try {
            responseResult = readResponse(pendingRequest);
        } finally {
            MslUtils.disconnectAll(pendingRequest);
        }
        byte[] responseBody = responseResult.body;
        String responseText = new String(responseBody, charset);
        MslCacheEntry parseResponse;
        // A reply that parseResponse rejects with IllegalArgumentException is kept as a plain
        // entry with no encoding, empty headers, status 200 and the raw bytes as body. Any other
        // exception propagates to the caller.
        try {
            parseResponse = parseResponse(responseText);
        } catch (IllegalArgumentException e) {
            parseResponse = new MslCacheEntry(null, new HashMap(), 200, responseBody);
        }
        new String(parseResponse.body, StandardCharsets.UTF_8);
    }
}
