/*
 * Holds a login id, password and an Optional, nullable country code.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

data class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String?>
)
