package com.netflix.games.social;

import com.netflix.games.player.profiles.Profile;

/** The game's receiver of social events (registered through the social agent). */
public interface SocialEventHandler {
    void onFriendAdded(Profile profile);

    void onFriendRemoved(Profile profile);

    void onPresenceUpdated(PresenceInfo presenceInfo);
}
