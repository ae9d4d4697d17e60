/*
 * Wraps the non-null addPlayerBlock result as Apollo mutation data.
 */
package models

import com.apollographql.apollo3.api.Mutation

data class AddPlayerBlockData(val ngpPlayerPrivacy_addPlayerBlock: AddPlayerBlockResult) : Mutation.Data
