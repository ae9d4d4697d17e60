package app.model

/** A topic's scope. */
interface Payload
