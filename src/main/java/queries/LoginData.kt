package queries

/** The login mutation's data under the name the account fetch reads it by. */
typealias LoginData = model.LoginData
