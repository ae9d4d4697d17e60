package app.graphql.model

data class ValueHolder2(val value: String?)
