package models

data class TimestampedPlayer(val createdAt: Any, val player: PlayerRef2)
