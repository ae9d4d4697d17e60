package velvivo

/**
 * The [RepeatableMarker] is a repeatable, source-only marker for classes and properties.
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
public annotation class RepeatableMarker
