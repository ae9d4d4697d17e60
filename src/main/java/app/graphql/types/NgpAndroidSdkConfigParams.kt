package app.graphql.types

/** The same input under the name its adapter and callers use. */
typealias NgpAndroidSdkConfigParams = NGPAndroidSdkConfigParams
