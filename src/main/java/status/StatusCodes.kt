/*
 * Holds the shared ErrorInfo values that callers return and compare. Some names are aliases of one
 * instance, e.g. success and ALREADY_SIGNED_IN are OK itself. Other names are separate instances
 * that carry the same StatusCode, e.g. ERROR, INTERNAL_ERROR, GENERIC_FAILURE and GENERIC_ERROR.
 * An identity check can tell separate instances apart, while getStatusCode and toString cannot.
 * ErrorInfo's message and hasMessage fields are mutable, and each name here is one shared object,
 * so a message set on a value is seen by every holder and alias of it.
 */
package status

import com.netflix.mediaclient.StatusCode

/** The shared status values. */
object StatusCodes {
    /**
     * Aliased below as success and ALREADY_SIGNED_IN, so all three are the same object.
     */
    @JvmField val OK = ErrorInfo(StatusCode.OK)
    /**
     * Aliased below as GENERAL_ERROR_0, defaultStatus and defaultError.
     */
    @JvmField val ERROR = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val TIMEOUT = ErrorInfo(StatusCode.TIMEOUT)
    @JvmField val LOGIN_TIMEOUT = ErrorInfo(StatusCode.LOGIN_TIMEOUT)
    @JvmField val SELECT_PROFILE_TIMEOUT = ErrorInfo(StatusCode.SELECT_PROFILE_TIMEOUT)
    @JvmField val OFFLINE = ErrorInfo(StatusCode.DISCONNECTED)
    /**
     * A separate instance from ERROR with the same UNKNOWN code; both print as "UNKNOWN".
     */
    @JvmField val INTERNAL_ERROR = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val GENERIC_FAILURE = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val GENERIC_ERROR = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val NETWORK_ERROR = ErrorInfo(StatusCode.NETWORK_ERROR)
    @JvmField val SERVER_ERROR = ErrorInfo(StatusCode.SERVER_ERROR)
    @JvmField val NO_NETWORK = ErrorInfo(StatusCode.NO_CONNECTIVITY)
    @JvmField val KEY_REQUEST_FAILED = ErrorInfo(StatusCode.KEY_REQUEST_FAILED)
    @JvmField val PROVIDE_KEY_RESPONSE_FAILED = ErrorInfo(StatusCode.PROVIDE_KEY_RESPONSE_FAILED)
    @JvmField val RESTORE_KEY_FAILED = ErrorInfo(StatusCode.RESTORE_KEY_FAILED)
    @JvmField val INVALID_PROFILE = ErrorInfo(StatusCode.INVALID_PROFILE)
    @JvmField val DEVICE_STATUS_REJECTED = ErrorInfo(StatusCode.DEVICE_STATUS_REJECTED)
    @JvmField val CONFIG_REJECTED = ErrorInfo(StatusCode.CONFIG_REJECTED)
    @JvmField val MSL_CLIENT_CREATION_FAILED = ErrorInfo(StatusCode.MSL_CLIENT_CREATION_FAILED)
    @JvmField val ESN_MIGRATION_NO_NETWORK = ErrorInfo(StatusCode.ESN_MIGRATION_NO_NETWORK)
    @JvmField val MSL_RETRY_LIMIT_REACHED = ErrorInfo(StatusCode.MSL_RETRY_LIMIT_REACHED)
    @JvmField val MSL_ERROR_204042 = ErrorInfo(StatusCode.MSL_ERROR_204042)
    @JvmField val REQUEST_TOKEN_ERROR = ErrorInfo(StatusCode.REQUEST_TOKEN_ERROR)
    @JvmField val RESPONSE_TOKEN_ERROR = ErrorInfo(StatusCode.RESPONSE_TOKEN_ERROR)
    @JvmField val MSL_ERROR_207004 = ErrorInfo(StatusCode.MSL_ERROR_207004)
    @JvmField val MSL_ERROR_207007 = ErrorInfo(StatusCode.MSL_ERROR_207007)
    @JvmField val DRM_INIT_UNSUPPORTED_SCHEME = ErrorInfo(StatusCode.DRM_UNSUPPORTED_SCHEME)
    /**
     * A separate instance from DRM_INIT_UNSUPPORTED_SCHEME with the same code.
     */
    @JvmField val UNSUPPORTED_SCHEME = ErrorInfo(StatusCode.DRM_UNSUPPORTED_SCHEME)
    @JvmField val DRM_STATE_ERROR = ErrorInfo(StatusCode.DRM_ILLEGAL_STATE)
    @JvmField val WIDEVINE_NOT_SUPPORTED = ErrorInfo(StatusCode.WIDEVINE_NOT_SUPPORTED)
    @JvmField val WIDEVINE_PLUGIN_BAD_STATE = ErrorInfo(StatusCode.WIDEVINE_PLUGIN_BAD_STATE)
    @JvmField val DRM_INIT_FAILED = ErrorInfo(StatusCode.DRM_INIT_FAILED)
    @JvmField val ESN_GENERATION_FAILED = ErrorInfo(StatusCode.ESN_GENERATION_FAILED)
    @JvmField val FALLBACK = ErrorInfo(StatusCode.DRM_FALLBACK)
    @JvmField val PROVISION_DENIED = ErrorInfo(StatusCode.PROVISION_DENIED)
    @JvmField val PROVISION_FAILED = ErrorInfo(StatusCode.PROVISION_FAILED)
    @JvmField val PROVISION_NULL = ErrorInfo(StatusCode.PROVISION_NULL)
    @JvmField val PROVISION_ERROR = ErrorInfo(StatusCode.PROVISION_ERROR)
    @JvmField val success = OK
    /**
     * The same object as OK, so callers can't tell this outcome from plain success.
     */
    @JvmField val ALREADY_SIGNED_IN = OK
    @JvmField val GENERAL_ERROR_0 = ERROR
    @JvmField val defaultStatus = ERROR
    @JvmField val defaultError = ERROR
    @JvmField val SILENT = ErrorInfo(StatusCode.SILENT)
    @JvmField val SILENT_OTHER = ErrorInfo(StatusCode.SILENT_OTHER)
    @JvmField val INCORRECT_PASSWORD = ErrorInfo(StatusCode.INCORRECT_PASSWORD)
    @JvmField val LOGIN_THROTTLED = ErrorInfo(StatusCode.LOGIN_THROTTLED)
    @JvmField val NOT_ELIGIBLE = ErrorInfo(StatusCode.NOT_ELIGIBLE)
    @JvmField val GAME_UPDATE_REQUIRED = ErrorInfo(StatusCode.GAME_UPDATE_REQUIRED)
    @JvmField val PASSWORD_REQUIRED = ErrorInfo(StatusCode.PASSWORD_REQUIRED)
    @JvmField val APP_UPDATE_REQUIRED = ErrorInfo(StatusCode.APP_UPDATE_REQUIRED)
    @JvmField val AGENT_UNAVAILABLE = ErrorInfo(StatusCode.AGENT_UNAVAILABLE)
    /**
     * The same object as AGENT_UNAVAILABLE.
     */
    @JvmField val USER_MANAGER_UNAVAILABLE = AGENT_UNAVAILABLE
    @JvmField val NO_SSO_TOKEN = ErrorInfo(StatusCode.NO_SSO_TOKEN)
    @JvmField val NO_PROFILE = ErrorInfo(StatusCode.NO_PROFILE)
    /**
     * The same object as NO_PROFILE.
     */
    @JvmField val NOT_LOGGED_IN = NO_PROFILE
    /**
     * The same object as INVALID_PROFILE.
     */
    @JvmField val SWITCH_PROFILE_INVALID = INVALID_PROFILE
    @JvmField val SWITCH_PROFILE_FAILED = ErrorInfo(StatusCode.SWITCH_PROFILE_FAILED)
    @JvmField val MISSING_GAMER_CREDENTIALS = ErrorInfo(StatusCode.MISSING_GAMER_CREDENTIALS)
    @JvmField val MISSING_LICENSE = ErrorInfo(StatusCode.MISSING_LICENSE)
    @JvmField val PIN_MISMATCH = ErrorInfo(StatusCode.PIN_MISMATCH)
    /** The menu's profiles answer that closes the menu. */
    @JvmField val CLOSE_MENU = ErrorInfo(StatusCode.SILENT)
}
