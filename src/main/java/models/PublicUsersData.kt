package models

data class PublicUsersData(val ngpPublicUsers: List<User>?)
