package models

data class RemovePlayerBlockData(val ngpPlayerPrivacyRemovePlayerBlock: RemovePlayerBlock)
