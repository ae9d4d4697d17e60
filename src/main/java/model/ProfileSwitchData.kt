package model

import app.graphql.model.ProfileSwitch

data class ProfileSwitchData(val ngpProfileSwitch: ProfileSwitch?)
