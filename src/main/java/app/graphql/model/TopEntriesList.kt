package app.graphql.model

data class TopEntriesList(val __typename: String, val leaderboardEntriesConnection: Any)
