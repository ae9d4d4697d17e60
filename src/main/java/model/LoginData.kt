/*
 * Wraps the nullable ngpLogin result as Apollo mutation data.
 */
package model

import yc.Login
import com.apollographql.apollo3.api.Mutation

data class LoginData(val ngpLogin: Login?) : Mutation.Data
