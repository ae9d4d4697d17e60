/*
 * Immutable pair of a player id and a presence status, with getters and a readable toString; the
 * constructor checks neither value, so either may be null.
 */
package com.netflix.games.social;

/** A friend's presence, handed to the game's {@link SocialEventHandler}. */
public class PresenceInfo {
    private final String playerId;
    private final PresenceStatus status;

    public PresenceInfo(String playerId, PresenceStatus status) {
        this.playerId = playerId;
        this.status = status;
    }

    public String getPlayerId() { return playerId; }

    public PresenceStatus getStatus() { return status; }

    @Override
    public String toString() { return "PresenceInfo(" + playerId + ", " + status + ")"; }
}
