/*
 * Wraps one nullable account node value from a GraphQL answer.
 */
package yc

import app.graphql.models.TypedNodeValue

data class AccountHolder(val account: TypedNodeValue?)
