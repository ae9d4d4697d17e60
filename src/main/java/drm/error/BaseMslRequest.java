package drm.error;

import app.msl.Request;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * A post to the device's provisioning server over Android's legacy Apache HTTP client, run on its own
 * thread: the listener gets the answer's body (null for an answer other than 200 or without a body),
 * or a failure when the server can't be reached.
 */
public abstract class BaseMslRequest implements Runnable {
    protected final Request payload;
    private final CallbackListener listener;

    protected BaseMslRequest(Request payload, CallbackListener listener) {
        this.payload = payload;
        this.listener = listener;
    }

    public abstract String getEndpoint();

    public abstract void configure(HttpPost post);

    @Override
    public void run() {
        byte[] body;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpPost post = new HttpPost(getEndpoint());
            configure(post);
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            body = response.getStatusLine().getStatusCode() == 200 && entity != null ? EntityUtils.toByteArray(entity) : null;
        } catch (Exception e) {
            listener.onFailure();
            return;
        } finally {
            client.getConnectionManager().shutdown();
        }
        listener.onResponse(body);
    }
}
