package community

import app.cl.ClEventLogger

/** Reports the social notifications' events through the CL logger. */
class EventReporter(val logger: ClEventLogger)
