/*
 * Holds an access token, a profile with its id, and an optional authenticated-user record.
 */
package app.graphql.data

import app.graphql.model.AccessTokenData
import yc.AuthenticatedUserData

data class AuthPayload(val accessToken: AccessTokenData, val ngpProfile: ProfileData, val ngpAuthenticatedUser: AuthenticatedUserData?)
