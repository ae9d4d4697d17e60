package app.format

import kotlin.jvm.internal.DefaultConstructorMarker

/** FormattedString's companion: its string decoder and the Result steps of format(). */
class FormatCompanion(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?) {
    companion object {
        /** The hidden strings' decoder: returns its input. */
        @JvmStatic
        fun decode(s: String): String = s

        @JvmStatic
        fun success(value: Any?): Any? = value

        @JvmStatic
        fun failure(error: Throwable): Any = Result.failure<Any?>(error)

        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
    }
}
