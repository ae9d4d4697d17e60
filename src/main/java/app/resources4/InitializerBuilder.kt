/*
 * Collects ViewModel class and lambda pairs through addInitializer, then turns them in insertion
 * order into an InitializerViewModelFactory on build.
 */
package app.resources4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

@InitializerDsl
class InitializerBuilder {

    private val initializers = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.add(
            Initializer(
                clazz = clazz.java,
                initializer = initializer
            )
        )
    }

    fun build(): ViewModelProvider.Factory {
        // Order is kept, so for a class added twice the factory uses the later entry.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
