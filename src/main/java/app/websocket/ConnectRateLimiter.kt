package app.websocket

/** Counts the socket's connect attempts in a window of [windowMs]. */
class ConnectRateLimiter(val windowMs: Long) {
    var count = 0
    var windowStart = 0L
}
