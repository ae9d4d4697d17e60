package app.catalog.query

import app.graphql.model.EntityArtwork
import com.apollographql.apollo3.api.Query
import yc.PageResult

/** Data of the games home page query: the page, and the fixed global assets' artwork. */
data class DiscoveryHomeData(val pinotGamesSdkHomePage: PageResult?, val globalAssets: List<EntityArtwork?>?) : Query.Data
