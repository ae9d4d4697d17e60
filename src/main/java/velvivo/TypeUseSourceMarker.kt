package velvivo

/**
 * This annotation marks a type usage and is erased from the binary code.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
public annotation class TypeUseSourceMarker
