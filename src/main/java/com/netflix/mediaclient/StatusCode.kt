package com.netflix.mediaclient

/** The platform's status codes; a negative value is an error. */
enum class StatusCode(@JvmField val value: Int) {
    OK(0),
    UNKNOWN(-1),
    DISCONNECTED(-2),
    LINK_REQUIRED(-3),
    SERVER_ERROR(-4),
    NO_CONNECTIVITY(-5),
    KEY_REQUEST_FAILED(-101),
    PROVIDE_KEY_RESPONSE_FAILED(-102),
    RESTORE_KEY_FAILED(-103),
    INVALID_PROFILE(-200);

    fun isSucceeded(): Boolean = value >= 0
}
