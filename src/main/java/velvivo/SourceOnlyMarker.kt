package velvivo

/**
 * This annotation marks a property is only present in kotlin source code.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
public annotation class SourceOnlyMarker
