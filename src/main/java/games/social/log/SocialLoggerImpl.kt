/*
 * Social logger holding an EventReporter, a ClEventLogger unless one is passed in.
 */
package games.social.log

import logging.ClEventLogger
import logging.EventReporter

class SocialLoggerImpl(
    val clLogger: EventReporter
) : SocialLogger {
    val pending = LinkedHashSet<Any>()

    constructor() : this(ClEventLogger())
}
