package app.queue

/** The NRTS queue's transport: it sends the queue's messages over the gaming socket ([ServiceBridge]). */
interface NrtsTransport
