package app.graphql.data

data class CarouselSection(val typename: String, val carouselSection: Any?)
