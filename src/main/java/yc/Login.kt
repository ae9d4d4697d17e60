/*
 * A login answer: a typename plus a nullable account and a nullable error.
 */
package yc

import app.graphql.model.Account
import app.graphql.models.ErrorResult

data class Login(val typename: String, val account: Account?, val error: ErrorResult?)
