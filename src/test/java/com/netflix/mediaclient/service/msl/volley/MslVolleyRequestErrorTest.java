package com.netflix.mediaclient.service.msl.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo3.api.http.HttpMethod;
import com.apollographql.apollo3.api.http.HttpRequest;
import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError;
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MslVolleyRequestErrorTest {
    private static StatusCode statusOf(VolleyError error) {
        VolleyError mapped = new NetflixApolloMslVolleyRequest(new HttpRequest.Builder(HttpMethod.Post, "").build()).parseNetworkError(error);
        return mapped instanceof StatusCodeError ? ((StatusCodeError) mapped).getStatusCode() : null;
    }

    private static ServerError server(int status) {
        return new ServerError(new com.android.volley.NetworkResponse(status, new byte[0], false, 0, Collections.emptyList()));
    }

    @Test
    public void networkFailuresAndServerStatusesMapToPlatformStatuses() {
        assertEquals(StatusCode.UNKNOWN_HOST, statusOf(new VolleyError(new UnknownHostException())));
        assertEquals(StatusCode.CONNECTION_FAILED, statusOf(new VolleyError(new IOException(new ConnectException()))));
        assertEquals(StatusCode.SOCKET_TIMEOUT, statusOf(new VolleyError(new SocketTimeoutException())));
        assertEquals(StatusCode.HTTP_ENTITY_TOO_LARGE, statusOf(server(413)));
        assertEquals(StatusCode.HTTP_NOT_FOUND, statusOf(server(404)));
        assertEquals(StatusCode.HTTP_BAD_GATEWAY, statusOf(server(502)));
        assertEquals(StatusCode.HTTP_SERVER_ERROR, statusOf(server(500)));
        assertNull(statusOf(new VolleyError("other")));
    }
}
