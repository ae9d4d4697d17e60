package app.model

/** A topic subscription's outcome: [TopicNotFound] (subscribed) or [TopicError]. */
sealed class Action
