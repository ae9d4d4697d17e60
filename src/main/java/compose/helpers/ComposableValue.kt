package compose.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The value that [content] computes in [composer], run the way compiled code runs a composable lambda. */
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as Function2<Composer, Int, T>).invoke(composer, 0)
}
