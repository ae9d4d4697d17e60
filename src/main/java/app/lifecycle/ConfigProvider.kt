package app.lifecycle

import tracing.ApolloRequestTracer

/** The SDK's QoE configuration holder; the started one is reachable through [getInstance]. */
interface ConfigProvider {
    val qoeTracker: ApolloRequestTracer? get() = null

    companion object {
        @Volatile
        private var instance: ConfigProvider? = null

        @JvmStatic
        fun getInstance(): ConfigProvider? = instance

        @JvmStatic
        fun current(): ConfigProvider? = instance

        @JvmStatic
        fun set(provider: ConfigProvider?) {
            instance = provider
        }
    }
}
