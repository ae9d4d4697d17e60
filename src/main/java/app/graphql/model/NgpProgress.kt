package app.graphql.model

data class NgpProgress(val progressSlot: ProgressSlot?)
