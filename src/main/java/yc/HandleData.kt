/*
 * Pairs a GraphQL typename with a nullable handle.
 */
package yc

import app.graphql.models.Handle

data class HandleData(val __typename: String, val handle: Handle?)
