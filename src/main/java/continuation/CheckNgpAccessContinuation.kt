package continuation

/** What the discovery repository fetches with: the SDK agent's launch state (user agent, GraphQL repository, artwork requests). */
typealias CheckNgpAccessContinuation = app.userinit.LaunchState
