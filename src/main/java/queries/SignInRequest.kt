package queries

/** The SSO login mutation and its data under the names the sign-in client uses. */
typealias SignInRequest = app.graphql.operations.NgpSsoLoginMutation
typealias SignInResponse = app.graphql.models.NgpSsoLogin
