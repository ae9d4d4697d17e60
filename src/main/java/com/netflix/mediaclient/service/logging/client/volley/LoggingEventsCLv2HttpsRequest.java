package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import app.deviceid2.MslRequestSender;
import app.deviceid2.NetworkRequest2;
import app.deviceid2.ResponseResult;
import app.drm.codec.MslUtils;
import app.msl.client.MslClientBase;
import app.msl.client.PendingRequest;
import app.msl.credentials.UserCredential;
import errors.ErrorInfo;
import request.RequestCallback;

/** The MSL request that posts one CL envelope (the payload) for a profile; its outcome tells the callback to delete the stored entry or keep it to be sent again. */
public final class LoggingEventsCLv2HttpsRequest extends ClientLoggingMslRequest<String> {
    public final String profileGuid;
    public final String eventId;
    public final String payload;
    public final Map<?, ?> extras;
    public final RequestCallback callback;

    public LoggingEventsCLv2HttpsRequest(Context context, String profileGuid, String eventId, String payload, Map<?, ?> extras, RequestCallback callback) {
        this.context = context;
        this.profileGuid = profileGuid;
        this.eventId = eventId;
        this.payload = payload;
        this.extras = extras;
        this.callback = callback;
    }

    /** Decoder of hidden strings; with no key it gives its input back. A Java static, so the base's strings can read it while this class is not yet initialised. */
    public static String decode(String s) {
        return s;
    }

    @Override
    public void prepareRequest() {
    }

    @Override
    public String getRequestBody() {
        return payload;
    }

    /** Sends the payload as a user-authenticated MSL message to the request's URL and reads the answer. */
    @Override
    public ResponseResult buildMslRequest(byte[] body, Map<String, String> headers, String userId, UserCredential userCredential) {
        MslClientBase client = responseHelper;
        NetworkRequest2 request = new NetworkRequest2(client.callbacks, client.dataFactory, client.createUrl(null, url), headers, null, Collections.emptyList());
        PendingRequest pending = new PendingRequest();
        pending.callback = request;
        pending.pending = MslRequestSender.submit(client, body, userId, userCredential, userCredential != null, false, request);
        try {
            return new MslRequestSender(client).readResponse(pending);
        } finally {
            MslUtils.disconnectAll(pending);
        }
    }

    /** The server's answer to a CL envelope carries nothing the client reads. */
    @Override
    public void handleResponseData(byte[] data) {
    }

    @Override
    public void onSuccess(Object response) {
        callback.onComplete(eventId);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        callback.onFailure(eventId);
    }
}
