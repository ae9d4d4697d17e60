package app.catalog.query

/** The game detail page query under the name its fetcher builds it by. */
typealias GameDetailPageInput = com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
