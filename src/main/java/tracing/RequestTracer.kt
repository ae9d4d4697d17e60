package tracing

/** Something that traces the SDK's GraphQL requests. */
interface RequestTracer
