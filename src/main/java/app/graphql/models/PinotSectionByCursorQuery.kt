/*
 * Query result data holding an optional CarouselSection.
 */
package app.graphql.models

import app.graphql.data.CarouselSection
import com.apollographql.apollo3.api.Query

data class PinotSectionByCursorQuery(val pinotSectionByCursor: CarouselSection?) : Query.Data
