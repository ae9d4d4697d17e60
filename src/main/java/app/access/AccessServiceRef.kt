package app.access

/** The access service as the client holds it. */
interface AccessServiceRef
