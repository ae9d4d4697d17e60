/*
 * Wraps the nullable ngpPublicUsers list of catalog Player entries as query data.
 */
package models

import app.catalog.model.Player as User
import com.apollographql.apollo3.api.Query

data class PublicUsersData(val ngpPublicUsers: List<User>?) : Query.Data
