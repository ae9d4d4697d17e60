package app.resources4

import androidx.lifecycle.ViewModel

/**
 * Pairs a ViewModel class with the lambda that builds it from Extras.
 */
class Initializer<T : ViewModel> (
    clazz: Class<T>,
    initializer: (Extras) -> T
) {
    val viewModelClass: Class<T> = clazz
    val factory: (Extras) -> T = initializer
}
