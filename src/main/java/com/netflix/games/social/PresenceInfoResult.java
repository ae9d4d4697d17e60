package com.netflix.games.social;

/** One player's answer to a presence request: the presence, or none when it couldn't be had. */
public class PresenceInfoResult {
    private final PresenceInfo presence;

    public PresenceInfoResult(PresenceInfo presence) { this.presence = presence; }

    public PresenceInfo getPresence() { return presence; }
}
