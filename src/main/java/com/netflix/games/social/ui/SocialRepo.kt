package com.netflix.games.social.ui

import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import kotlinx.coroutines.flow.Flow

/** The menu's social data: the counts of invites and of available friends, their refresh, and the player's online visibility setting. */
interface SocialRepo {
    fun observeInvitesCount(): Flow<Int>

    fun observeAvailableFriendsCount(): Flow<Int>

    suspend fun getOnlineVisibilitySetting(): OnlineVisibilitySetting?

    suspend fun refreshInvites()

    suspend fun refreshFriends()
}
