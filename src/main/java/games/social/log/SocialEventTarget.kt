package games.social.log

/** Where the social API's end events go (SocialEventReporter). */
interface SocialEventTarget

/** The social logger (SocialLoggerImpl). */
interface SocialLogger
