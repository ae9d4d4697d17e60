package velvivo

/**
 * This annotation marks a type usage; it is retained in the binary code but not visible at runtime.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
public annotation class TypeUseMarker
