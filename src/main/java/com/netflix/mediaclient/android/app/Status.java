package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** The outcome of an operation: its status code, success or error. */
public interface Status {
    StatusCode getStatusCode();

    default boolean isSucceeded() {
        return getStatusCode().isSucceeded();
    }

    default boolean isSuccess() {
        return isSucceeded();
    }

    default boolean isError() {
        return !isSucceeded();
    }
}
