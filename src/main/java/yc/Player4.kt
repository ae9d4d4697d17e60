package yc

import models.PlayerDescription

data class Player4(val typename: String, val player: PlayerData?, val playerNotFoundError: PlayerNotFoundError2?, val playerLookupError: PlayerDescription?)
