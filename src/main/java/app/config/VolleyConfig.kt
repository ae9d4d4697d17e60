package app.config

/** Settings of the SDK's request queue and HTTP stack. */
interface VolleyConfig

/** The default settings (the stack's timeouts are its own). */
class DefaultVolleyConfig : VolleyConfig
