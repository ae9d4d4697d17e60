package optin

/**
 * Deprecated marker for annotation classes whose use requires opting in; replaced by `@RequiresOptIn`.
 */
@Deprecated(
  message = "This annotation has been replaced by `@RequiresOptIn`",
  replaceWith = ReplaceWith("RequiresOptIn", "androidx.annotation.RequiresOptIn"),
)
/**
 * BINARY retention keeps the marker in class files, though reflection cannot see it. Unless set,
 * level defaults to ERROR.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class OptInAnnotation(val level: OptInAnnotation.Severity = OptInAnnotation.Severity.ERROR) {
  /**
   * Severity level for the opt-in requirement.
   */
  public enum class Severity {
    WARNING,

    ERROR
  }
}
