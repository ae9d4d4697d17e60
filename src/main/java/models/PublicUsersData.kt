package models

import com.apollographql.apollo3.api.Query

data class PublicUsersData(val ngpPublicUsers: List<User>?) : Query.Data
