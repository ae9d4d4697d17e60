package com.netflix.mediaclient.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** A LiveData whose value (an event) reaches one observer once: a screen that comes back doesn't see it again. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        /** The decoder of this package's hidden strings; missing, so a string stays as written. */
        @JvmStatic
        fun kiK(value: String): String = value
    }
}
