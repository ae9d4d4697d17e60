package request;

/** Told how the send of a stored CL entry ended. */
public interface RequestCallback {
    void onComplete(String id);

    void onFailure(String id);
}
