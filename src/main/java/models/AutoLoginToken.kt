package models

data class AutoLoginToken(val createAutoLoginToken: String)
