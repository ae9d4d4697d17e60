package com.netflix.mediaclient.service.user;

/** The user agent: the signed-in user and the current profile. */
public interface UserAgent {
    String getCurrentProfileGuid();
}
