package app.catalog.model

/** The account's payload as its converter reads it ([auth.token.ProfileConverter]): the user's authorization and the profiles' fields. */
data class Payload(val authorization: String?, val profiles: List<Profile2>)
