package com.netflix.games.social

import com.netflix.games.social.db.SocialPlayerEntry
import events.SocialEventSubscriber
import kotlinx.coroutines.flow.Flow

/** The social agent: the game's social event handlers and the profile's stored social lists. */
interface SocialUiAgent : SocialEventSubscriber {
    fun observeBlockedList(): Flow<List<SocialPlayerEntry>>
    fun observeIncomingInvites(): Flow<List<SocialPlayerEntry>>
    fun observeConnected(): Flow<List<SocialPlayerEntry>>
    fun observeSuggested(): Flow<List<SocialPlayerEntry>>
    /** The presence of the given players. */
    suspend fun getPresence(playerIds: List<String>): com.netflix.games.NetflixResult<Map<String, PresenceInfoResult>>
    /** The player's friends. */
    suspend fun listFriends(): com.netflix.games.NetflixResult<List<com.netflix.games.player.profiles.Profile>>
}

/** The social agent as the event fan-out takes it. */
typealias SocialAgent = SocialUiAgent
