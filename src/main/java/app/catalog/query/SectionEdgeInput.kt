package app.catalog.query

/** The section refresh query under the name its fetcher builds it by. */
typealias SectionEdgeInput = app.graphql.operations.PinotSectionEdgeByIdQuery
