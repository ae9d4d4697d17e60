package app.resources4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs a ViewModel class with the lambda that builds it from CreationExtras.
 */
class Initializer<T : ViewModel> (
    clazz: Class<T>,
    initializer: (CreationExtras) -> T
) {
    val viewModelClass: Class<T> = clazz
    val factory: (CreationExtras) -> T = initializer
}
