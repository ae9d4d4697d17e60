/*
 * viewModelFactory runs the block on a fresh InitializerBuilder and builds it, while initializer
 * registers a lambda under its reified type.
 */
package app.resources4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

/**
 * noinline because the lambda is stored, not called here.
 */
inline fun <reified VM : ViewModel> InitializerBuilder.initializer(noinline initializer: (CreationExtras) -> VM) {
    addInitializer(VM::class, initializer)
}

fun viewModelFactory(builder: InitializerBuilder.() -> Unit): ViewModelProvider.Factory {
    val initializerBuilder = InitializerBuilder()
    initializerBuilder.builder()
    return initializerBuilder.build()
}
