package com.netflix.cl.model.game

import com.netflix.cl.model.Record

enum class ErrorType { appStore, auth, config, drm, identity, internalServer, network, notification }
enum class AchievementActionType { achievementReadReceipt, listAchievements }
enum class CloudSaveReadType { getIds, readId }
enum class CloudSaveWriteType { deleteSlot, resolveSlotLocal, resolveSlotRemote, saveSlot }
enum class LeaderboardService { currentPlayerEntry, entryPage, entryRange, moreEntries }
enum class PresenceStatus { notAvailable, online }
enum class FriendshipStatus { blocked, connected, inviteReceived, inviteSent, notConnected }
enum class FriendshipStatusAsync { added, removed }

class SocialDbRecord(avatarUrl: Any?, status: Any?, handle: Any?, presence: Any?, id: Any?) :
    Record("avatarUrl,status,handle,presence,id", avatarUrl, status, handle, presence, id)
