package com.netflix.mediaclient.service.user

/** Why a profile is being selected. */
enum class ProfileConstants { INITIAL, RESTORED, SWITCHED, SYNC, UNLOCKED }
