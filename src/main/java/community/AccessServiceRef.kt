package community

import app.social.SocialServices

/** The social notification registered with the notification manager when social is enabled. */
class AccessServiceRef(val socialServices: SocialServices, val eventReporter: EventReporter)
