package com.netflix.games.player.profiles;

/** A player as the game sees it: id and handle. */
public class Profile {
    private final String playerId;
    private final String handle;

    public Profile(String playerId, String handle) {
        this.playerId = playerId;
        this.handle = handle;
    }

    public String getPlayerId() { return playerId; }

    public String getHandle() { return handle; }

    @Override
    public String toString() { return "Profile(" + playerId + ", " + handle + ")"; }
}
