package models

data class AddPlayerBlockData(val ngpPlayerPrivacy_addPlayerBlock: AddPlayerBlockResult)
