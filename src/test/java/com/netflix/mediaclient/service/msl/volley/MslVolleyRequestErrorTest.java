/*
 * Checks how a volley request built around an empty-URL POST HttpRequest turns network failures
 * into platform status codes. statusOf passes a VolleyError through parseNetworkError and reads
 * the code from the StatusCodeError it gets back, or gives null when the mapped error is some
 * other kind. The second test feeds whole responses through parseNetworkResponse instead: a 404
 * body becomes HTTP_NOT_FOUND, and a 200 body fails with an IllegalCharsetNameException as the
 * error's cause.
 */
package com.netflix.mediaclient.service.msl.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo3.api.http.HttpMethod;
import com.apollographql.apollo3.api.http.HttpRequest;
import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Response;
import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError;
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MslVolleyRequestErrorTest {
    /**
     * Each call builds a fresh request; only its parse methods are called, so the empty URL is
     * never used to connect.
     */
    private static NetflixApolloMslVolleyRequest request() {
        return new NetflixApolloMslVolleyRequest(new HttpRequest.Builder(HttpMethod.Post, "").build());
    }

    /**
     * This is the com.android.volley NetworkResponse, a different class from the imported one,
     * with a "{}" body, notModified false, 0 ms network time and no headers, so the status is the
     * only input that varies.
     */
    private static com.android.volley.NetworkResponse response(int status) {
        return new com.android.volley.NetworkResponse(status, "{}".getBytes(), false, 0, Collections.emptyList());
    }

    private static StatusCode statusOf(VolleyError error) {
        VolleyError mapped = request().parseNetworkError(error);
        // Gives null for any error that is not mapped to a StatusCodeError, which the last
        // assertion of the first test relies on.
        return mapped instanceof StatusCodeError ? ((StatusCodeError) mapped).getStatusCode() : null;
    }

    private static ServerError server(int status) {
        return new ServerError(response(status));
    }

    @Test
    public void networkFailuresAndServerStatusesMapToPlatformStatuses() {
        assertEquals(StatusCode.UNKNOWN_HOST, statusOf(new VolleyError(new UnknownHostException())));
        // CONNECTION_FAILED is expected even though the ConnectException sits one level below the
        // outer IOException cause.
        assertEquals(StatusCode.CONNECTION_FAILED, statusOf(new VolleyError(new IOException(new ConnectException()))));
        assertEquals(StatusCode.SOCKET_TIMEOUT, statusOf(new VolleyError(new SocketTimeoutException())));
        assertEquals(StatusCode.HTTP_ENTITY_TOO_LARGE, statusOf(server(413)));
        assertEquals(StatusCode.HTTP_NOT_FOUND, statusOf(server(404)));
        assertEquals(StatusCode.HTTP_BAD_GATEWAY, statusOf(server(502)));
        assertEquals(StatusCode.HTTP_SERVER_ERROR, statusOf(server(500)));
        // A VolleyError with only a message, and no cause or response, matches none of the cases
        // and gives null.
        assertNull(statusOf(new VolleyError("other")));
    }

    @Test
    public void aGraphQlAnswerOf404IsNotFoundAndAnyOtherBodyFailsOnTheHiddenCharset() {
        // The volley response is wrapped in the imported NetworkResponse before parsing, and the
        // error it yields is cast to StatusCodeError to read the code.
        Response<String> notFound = request().parseNetworkResponse(new NetworkResponse(response(404)));
        assertEquals(StatusCode.HTTP_NOT_FOUND, ((StatusCodeError) notFound.error).getStatusCode());
        Response<String> answered = request().parseNetworkResponse(new NetworkResponse(response(200)));
        assertTrue(answered.error.getCause() instanceof IllegalCharsetNameException);
    }
}
