package yc

import models.NameAndPlayerEntry

/** The ngpLeaderboard outcome; summary is set when it is an NGPLeaderboard. */
data class Leaderboard3(val typename: String, val summary: NameAndPlayerEntry?)
