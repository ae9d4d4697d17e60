package app.graphql.model

data class AuthorizationCodeValue(val typename: String, val onSuccess: Any?, val onError: Any?)
