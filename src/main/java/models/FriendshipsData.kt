package models

import yc.CreatedAtPlayer

data class FriendshipsData(val id: String, val friendships: List<CreatedAtPlayer>)
