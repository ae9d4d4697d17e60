package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import java.util.List;

/** The user agent: the signed-in user and the current profile. */
public interface UserAgent {
    String getCurrentProfileGuid();

    default GraphQLRepository getGraphQLRepository() { throw new UnsupportedOperationException("graphQLRepository"); }

    default PlatformClientContext getClientContext() { throw new UnsupportedOperationException("clientContext"); }

    default boolean isUserLoggedIn() { throw new UnsupportedOperationException("isUserLoggedIn"); }

    default boolean isCurrentProfileActivated() { throw new UnsupportedOperationException("isCurrentProfileActivated"); }

    default List<UserProfile> getAllProfiles() { throw new UnsupportedOperationException("allProfiles"); }

    default void addListener(UserStatusListener listener) { throw new UnsupportedOperationException("addListener"); }

    /** Why the user was signed out. */
    enum LogoutReason { GAMER_AUTH_FAILED, NGP_ACCESS }
}
