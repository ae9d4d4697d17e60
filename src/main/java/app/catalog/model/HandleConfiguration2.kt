package app.catalog.model

/**
 * Both type-conditioned fields are nullable, so either, both or neither may be set.
 */
data class HandleConfiguration2(
    val __typename: String,
    val onUPIHandleConfiguration: UPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: FeatureConfigurationUnavailable?,
)

/** The UPIHandleConfiguration branch: the profile's handle configuration, as the identity code reads it. */
typealias UPIHandleConfiguration = com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration

/** The FeatureConfigurationUnavailable branch; no file names a field of it. */
class FeatureConfigurationUnavailable
