package app.auth.login

/** The game session service as the agents look it up. */
interface ServiceSource
