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
    NETWORK_ERROR(-6),
    PARSE_ERROR(-7),
    AUTH_FAILED(-8),
    SERVER_REJECTED(-9),
    SERVER_UNAVAILABLE(-10),
    REQUEST_INVALID(-11),
    DATA_MISSING(-12),
    ACCOUNT_PROBLEM(-13),
    ACCESS_DENIED(-14),
    UNKNOWN_HOST(-20),
    CONNECT_FAILED(-21),
    CONNECTION_FAILED(-22),
    SOCKET_TIMEOUT(-23),
    HTTP_NOT_FOUND(-24),
    HTTP_ENTITY_TOO_LARGE(-25),
    HTTP_BAD_GATEWAY(-26),
    HTTP_SERVER_ERROR(-27),
    MSL_CLIENT_CREATION_FAILED(-110),
    ESN_MIGRATION_NO_NETWORK(-111),
    MSL_RETRY_LIMIT_REACHED(-112),
    MSL_ERROR_204042(-113),
    MSL_ERROR_207004(-114),
    MSL_ERROR_207007(-115);

    fun isSucceeded(): Boolean = value >= 0
}
