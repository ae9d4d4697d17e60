package app.common

import app.client.ClientLogger

/** The access client's logger. */
open class AccessLogger : ClientLogger
