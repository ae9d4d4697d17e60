package app.deviceid2

/** Takes the tokens (device id, SSO) that an MSL response's headers carry. */
interface SsoListener : HeaderListener {
    fun storeTokens(map: Map<String, List<String>?>?)
}

/** The response-data callback that a message header hands its headers to (DeviceIdStoreWriter). */
interface ResultCallback

/** Takes the response headers of an MSL request's HTTP requests (DeviceIdStoreWriter). */
interface HeaderListener
