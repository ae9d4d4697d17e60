package queries

/** The config query's data under the name its fetcher reads it by. */
typealias ConfigData = app.graphql.model.ValueHolder2
