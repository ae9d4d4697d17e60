package com.netflix.mediaclient.service.user;

/** The user agent: the signed-in user and the current profile. */
public interface UserAgent {
    String getCurrentProfileGuid();

    /** Whether the agent has started; an agent that does not say is not ready. */
    default boolean isReady() {
        return false;
    }

    default boolean isUserLoggedIn() {
        return false;
    }

    /** Signs the user out after the MSL server asked for it. */
    default void requestMslLogout() {
    }

    default String getCurrentAppLanguage() {
        return null;
    }

    /** The MSL user tokens of the current profile, or of the given one. */
    default com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry getMSLUserCredentialRegistry() {
        return null;
    }

    default com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry getMSLUserCredentialRegistry(String profileGuid) {
        return null;
    }

    /** Why the user was signed out. */
    enum LogoutReason { GAMER_AUTH_FAILED, NGP_ACCESS }
}
