package app.result

/** A check's outcome: a [Failure] with its error or a [Success] with its value (`StringValueFactory`). */
sealed class AccessResultHolder<out E, out V>

data class Failure<out E>(val error: E) : AccessResultHolder<E, Nothing>()

data class Success<out V>(val value: V) : AccessResultHolder<Nothing, V>()
