package app.graphql

/** The stats batch mutation's data under the name the batch submit reads it by. */
typealias SubmitStatsBatchData = app.graphql.operations.NgpStatSubmitStatValuesAsIntMutation.Data
