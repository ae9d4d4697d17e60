package com.netflix.nfgsdk.internal.storage

import app.store.BaseStoreImpl

/** One read of the NgpStore: the value under [storeKey], parsed, handed to the callback (null when absent). */
abstract class StoreRequest(private val store: BaseStoreImpl, private val callback: NgpStoreApi.Callback) {
    abstract fun storeKey(): String

    abstract fun parseResponse(storeValue: String): Any

    fun execute() = callback.onResponse(store.read(storeKey())?.let { parseResponse(it) })
}
