package guards

import kotlin.jvm.internal.Intrinsics

/** The value check of the input adapters that write nothing: a null value fails as a null parameter named "value". */
object InputGuard {
    fun check(value: Any?) = Intrinsics.checkNotNullParameter(value, "value")
    fun checkCast(value: Any?) = check(value)
    fun guard(value: Any?) = check(value)
    fun reject(value: Any?) = check(value)
    fun rejectInput(value: Any?) = check(value)
    fun rejectValue(value: Any?) = check(value)
}
