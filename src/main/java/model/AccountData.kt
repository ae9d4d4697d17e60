package model

data class AccountData(val account: Any)
