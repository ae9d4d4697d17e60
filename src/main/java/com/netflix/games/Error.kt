package com.netflix.games

/** An SDK error: one of [com.netflix.games.errors.ErrorCodes] and its message. */
data class Error(val code: Int, val message: String? = null)
