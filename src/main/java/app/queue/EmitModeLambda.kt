/*
 * Emits Expanded on the responses flow when premium is true, and Collapsed otherwise.
 */
package app.queue

import app.model.Collapsed
import app.model.Expanded
import app.model.Mode

suspend fun RequestQueue2.emitMode(premium: Boolean) {
    val mode: Mode =
        if (premium) {
            Expanded()
        } else {
            Collapsed()
        }

    responses.emit(mode)
}
