package app.graphql.model

data class PlayerAuthorizationCodeResult(val authorizationCode: AuthorizationCodeValue)
