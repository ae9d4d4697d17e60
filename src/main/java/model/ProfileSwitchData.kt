/*
 * Wraps the nullable ngpProfileSwitch result as Apollo mutation data.
 */
package model

import app.graphql.model.ProfileSwitch
import com.apollographql.apollo3.api.Mutation

data class ProfileSwitchData(val ngpProfileSwitch: ProfileSwitch?) : Mutation.Data
