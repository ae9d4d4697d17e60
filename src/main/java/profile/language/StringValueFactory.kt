/*
 * Wraps text as a Success holding NonBlankValue, or as a Failure holding BlankValue when the text
 * is empty or whitespace only.
 */
package profile.language

import app.result.AccessResultHolder
import app.result.Failure
import app.result.Success

object StringValueFactory {
    @JvmStatic
    fun fromText(
        value: String,
    ): AccessResultHolder<BlankValue, NonBlankValue> {
        return if (value.isBlank()) Failure(BlankValue) else Success(NonBlankValue(value))
    }
}
