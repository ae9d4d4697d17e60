package app.graphql.types

import com.apollographql.apollo3.api.y0_2

/**
 * Every field is nullable inside y0_2, so each one may carry null.
 */
data class NGPAndroidSdkConfigParams(
  val memoryInMB: y0_2<Int?>,
  val manufacturer: y0_2<String?>,
  val modelName: y0_2<String?>,
  val osApi: y0_2<Int?>,
  val chipset: y0_2<String?>,
  val chipsetHardware: y0_2<String?>,
  val formFactor: y0_2<String?>,
  val nrdpDeviceModel: y0_2<String?>,
)
