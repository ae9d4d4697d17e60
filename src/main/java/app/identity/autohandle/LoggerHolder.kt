/*
 * Wraps a ClEventLogger and exposes it as an EventReporter.
 */
package app.identity.autohandle

import logging.ClEventLogger
import logging.EventReporter

class LoggerHolder constructor(logger: ClEventLogger) {
    val logger: EventReporter = logger
}
