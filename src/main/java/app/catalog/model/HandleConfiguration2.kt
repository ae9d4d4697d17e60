package app.catalog.model

/**
 * Both type-conditioned fields are nullable, so either, both or neither may be set.
 */
data class HandleConfiguration2(
    val __typename: String,
    val onUPIHandleConfiguration: UPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: FeatureConfigurationUnavailable?,
)
