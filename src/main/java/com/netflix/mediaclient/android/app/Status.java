package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** The outcome of an operation: its status code, success or error. */
public interface Status {
    StatusCode getStatusCode();

    default StatusCode statusCode() {
        return getStatusCode();
    }

    /** The server's text for the error, when it gave one. */
    default String getMessage() {
        return null;
    }

    /** Whether an error screen shows [getMessage] in place of its own text. */
    default boolean shouldShowMessage() {
        return false;
    }

    default boolean isSucceeded() {
        return getStatusCode().isSucceeded();
    }

    default boolean isSuccess() {
        return isSucceeded();
    }

    default boolean isError() {
        return !isSucceeded();
    }

    default boolean succeeded() {
        return isSucceeded();
    }

    default int getCode() {
        return getStatusCode().value;
    }
}
