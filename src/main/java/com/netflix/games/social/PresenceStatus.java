package com.netflix.games.social;

/** A player's presence as the game sees it. */
public enum PresenceStatus { ONLINE, OFFLINE }
