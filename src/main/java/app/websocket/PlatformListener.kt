package app.websocket

/** The platform agent that holds the gaming socket's session, as the NRTS transport finds it. */
interface PlatformListener
