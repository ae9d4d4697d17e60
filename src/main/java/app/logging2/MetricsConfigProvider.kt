/*
 * Exposes the metrics configurations held by MetricsManager through one object that carries a
 * logger tag. Each getter reads the manager's property at call time, so callers see whatever the
 * manager holds at that moment and nothing is cached here.
 */
package app.logging2

import app.logging.BaseLogger

object MetricsConfigProvider : BaseLogger("PerformanceMetricsManager") {
    fun getPrimaryConfiguration(): CorePerformanceMetricsConfiguration {
        return MetricsManager.primaryConfiguration
    }

    fun getSecondaryConfiguration(): CorePerformanceMetricsConfiguration {
        return MetricsManager.secondaryConfiguration
    }

    fun getTertiaryConfiguration(): CorePerformanceMetricsConfiguration {
        return MetricsManager.tertiaryConfiguration
    }

    fun getConfigurations(): List<CorePerformanceMetricsConfiguration> {
        return MetricsManager.configurations
    }
}
