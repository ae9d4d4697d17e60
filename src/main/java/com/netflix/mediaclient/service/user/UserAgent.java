package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import java.util.List;

/** The user agent: the signed-in user and the current profile. */
public interface UserAgent {
    String getCurrentProfileGuid();

    UserProfile getCurrentProfile();

    UserState getUserState();

    boolean isUserLoggedIn();

    PlatformClientContext getClientContext();

    GraphQLRepository getGraphQLRepository();

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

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

    boolean isCurrentProfileActivated();

    /** The gamer-auth check renewed the current profile's gamer access token (null: not renewed). */
    default void onGamerAccessTokenRenewed(String accessToken) {
    }

    /** Fetches the sign-in form's configuration (reCAPTCHA site key, field rules, countries). */
    default void getNgpLoginConfiguration(NgpLoginConfigCallback callback) {
        NgpLoginConfigFetch.fetch(this, callback);
    }

    interface NgpLoginConfigCallback {
        void onLoginConfigFail(Status res);

        void onLoginConfigSuccess(com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data response);
    }

    List<UserProfile> getAllProfiles();

    /** Why the user was signed out. */
    enum LogoutReason { GAMER_AUTH_FAILED, NGP_ACCESS, SHARED_SIGN_OUT, USER_LOGOUT }

    /** The session's state: no profile selected, or a profile with or without its gamer credentials. */
    enum UserState { NO_PROFILE, AUTHORIZED, UNAUTHORIZED }

    /** The outcome of a profile switch: its status, the current profile after it and the server's message. */
    final class ProfileSwitchResult {
        public final Status status;
        public final UserProfile profile;
        public final String message;

        public ProfileSwitchResult(Status status, UserProfile profile, String message) {
            this.status = status;
            this.profile = profile;
            this.message = message;
        }
    }
}
