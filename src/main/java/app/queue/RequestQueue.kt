package app.queue

/** A queue of real-time topic requests and the signals that answer them ([RequestQueue2]). */
interface RequestQueue
