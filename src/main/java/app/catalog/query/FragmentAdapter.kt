package app.catalog.query

/** The games home page query under the name its fetcher builds it by. */
typealias FragmentAdapter = app.graphql.operations.PinotGamesSdkHomePageQuery
