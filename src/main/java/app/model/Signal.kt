package app.model

/** A real-time event on a topic. */
interface Signal {
    val topic: Topic
}
