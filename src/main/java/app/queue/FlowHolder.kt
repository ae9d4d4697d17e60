/*
 * Bundles a topic with the shared flow that receives its signals and the Job it runs under;
 * collectSession emits into that flow.
 */
package app.queue

import app.model.Signal
import app.model.Topic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * As a data class, its equality, hash and copy are built from all three properties.
 */
data class FlowHolder(
    val request: Topic,
    val flow: MutableSharedFlow<Signal>,
    val scope: Job,
) {
    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var flowArgName: String
        private lateinit var middleText: String
        private lateinit var separatorText: String
        private lateinit var requestArgName: String
        private lateinit var scopeArgName: String

        /**
         * Runs when the companion loads, so the text fields are set before they are read.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(early: Boolean) {
            // A true flag assigns the fields twice with the same values.
            if (early) {
                initStrings(false)
            }

            toStringPrefix = StringDecryptor.decrypt("")
            flowArgName = StringDecryptor.decrypt("")
            middleText = StringDecryptor.decrypt("")
            separatorText = StringDecryptor.decrypt("")
            requestArgName = StringDecryptor.decrypt("")
            scopeArgName = StringDecryptor.decrypt("")
        }
    }
}
