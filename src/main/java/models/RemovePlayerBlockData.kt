/*
 * Wraps the non-null remove-block result as Apollo mutation data.
 */
package models

import com.apollographql.apollo3.api.Mutation

data class RemovePlayerBlockData(val ngpPlayerPrivacyRemovePlayerBlock: RemovePlayerBlock) : Mutation.Data
