package queries

/** The push revoke mutation and its data under the names the account status check uses. */
typealias ConfigQuery = app.graphql.operations.RevokePushConsentMutation
typealias ConfigResponse = app.graphql.data.ConfigResponse
