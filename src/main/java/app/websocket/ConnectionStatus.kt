package app.websocket

/** The gaming socket's connection status. */
enum class ConnectionStatus { IDLE, CONNECTING, CONNECTED, CLOSING, CLOSED, FAILED }
