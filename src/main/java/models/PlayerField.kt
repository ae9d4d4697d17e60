package models

import yc.Player4

data class PlayerField(val player: Player4?)
