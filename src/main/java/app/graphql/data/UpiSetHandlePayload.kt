/*
 * Mutation result data holding the optional UpiSetHandle outcome of the handle mutation.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Mutation

data class UpiSetHandlePayload(val upiSetHandle: UpiSetHandle?) : Mutation.Data
