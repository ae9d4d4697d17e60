package queries

/** The next page of a carousel section under the name its discovery fetcher builds it by. */
typealias SectionQuery = app.graphql.operations.SectionByCursorQuery
