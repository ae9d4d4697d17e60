package app.auth.login

/** The sign-in service as the license agent finds it. */
interface ServiceSource
