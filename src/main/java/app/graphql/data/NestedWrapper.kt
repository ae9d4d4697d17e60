/*
 * Pairs a type name with a non-null IsSuccessData result.
 */
package app.graphql.data

import yc.IsSuccessData

data class NestedWrapper(val typename: String, val result: IsSuccessData)
