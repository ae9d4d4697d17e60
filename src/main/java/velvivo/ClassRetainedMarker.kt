package velvivo

/**
 * This annotation marks a class; it is retained in the binary code but not visible at runtime.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class ClassRetainedMarker
