/*
 * Serves create requests by scanning every registered Initializer for an equal Class and invoking
 * its lambda with the given CreationExtras; an unmatched class throws.
 */
package app.resources4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    private vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the requested class wins.
        return initializers.fold(null as T?) { viewModel, initializer ->
            if (initializer.viewModelClass == modelClass) {
                initializer.factory(extras) as? T?
            } else {
                viewModel
            }
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
