/*
 * Profile switch outcome: a type name with a nullable AuthPayload success and a nullable
 * ProfileSwitchFailure.
 */
package app.graphql.model

import app.graphql.data.AuthPayload
import app.graphql.models.ProfileSwitchFailure

data class ProfileSwitch(val typename: String, val success: AuthPayload?, val failure: ProfileSwitchFailure?)
