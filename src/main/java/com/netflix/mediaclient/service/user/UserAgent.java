package com.netflix.mediaclient.service.user;

/** The user agent: the signed-in user and the current profile. */
public interface UserAgent {
    String getCurrentProfileGuid();

    /** Why the user was signed out. */
    enum LogoutReason { GAMER_AUTH_FAILED, NGP_ACCESS }
}
