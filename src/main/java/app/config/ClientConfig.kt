package app.config

/** Configuration of a network client of the SDK. */
interface ClientConfig
