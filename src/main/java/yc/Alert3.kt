package yc

data class Alert3(val __typename: String, val fields: Any?)
