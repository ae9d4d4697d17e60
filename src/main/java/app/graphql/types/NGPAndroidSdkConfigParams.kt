/*
 * Holds device details for an input object, with each field wrapped in an Apollo Optional.
 * Optional.Absent leaves a field out of the request, while Present(null) sends an explicit null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

data class NGPAndroidSdkConfigParams(
  val memoryInMB: Optional<Int?>,
  val manufacturer: Optional<String?>,
  val modelName: Optional<String?>,
  val osApi: Optional<Int?>,
  val chipset: Optional<String?>,
  val chipsetHardware: Optional<String?>,
  val formFactor: Optional<String?>,
  val nrdpDeviceModel: Optional<String?>,
)
