/*
 * Pairs a type name with an optional PinotSectionData carousel section.
 */
package app.graphql.data

import app.catalog.model.PinotSectionData

data class CarouselSection(val typename: String, val carouselSection: PinotSectionData?)
