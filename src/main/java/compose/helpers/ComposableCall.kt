package compose.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in [composer] the way compiled code runs a composable lambda. */
fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The value of a parameter in compiled form: the default when its bit of [defaults] is set. */
fun <T> argOrDefault(defaults: Int, bit: Int, value: T, default: T): T = if (defaults and (1 shl bit) != 0) default else value

/** [lambda] as a composable function type; a plain cast, since a composable lambda reports the arity of its Function2 face. */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any): T = lambda as T
