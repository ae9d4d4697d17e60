package yc

data class CreatedAtPlayer(val createdAt: Any, val player: PlayerRef)
