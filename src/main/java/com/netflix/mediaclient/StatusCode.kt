package com.netflix.mediaclient

/** The platform's status codes; a negative value is an error. */
enum class StatusCode(@JvmField val value: Int) {
    OK(0),
    UNKNOWN(-1),
    DISCONNECTED(-2),
    LINK_REQUIRED(-3),
    SERVER_ERROR(-4),
    INVALID_PROFILE(-200);

    fun isSucceeded(): Boolean = value >= 0
}
