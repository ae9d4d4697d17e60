/*
 * Holds the created auto-login token, which is non-null, as Apollo mutation data.
 */
package models

import com.apollographql.apollo3.api.Mutation

data class AutoLoginToken(val createAutoLoginToken: String) : Mutation.Data
