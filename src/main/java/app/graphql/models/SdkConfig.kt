package app.graphql.models

import model.ClientFeatureConfig

data class SdkConfig(val clientFeatureConfig: ClientFeatureConfig)
