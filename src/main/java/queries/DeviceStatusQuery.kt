package queries

/** The push registration mutation and its data under the names the device status check uses. */
typealias DeviceStatusQuery = app.graphql.operations.RegisterPushConsentMutation
typealias SessionResponse = app.graphql.data.SessionResponse
