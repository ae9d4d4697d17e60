package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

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

    /** The account's profiles, null while none are known. */
    default java.util.List<UserProfile> getAllProfiles() { return null; }

    default boolean isCurrentProfileActivated() { return getUserState() == UserState.AUTHORIZED; }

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
