/*
 * Converts AndroidSdkConfig to and from a JSON object of six integer sampling percentages,
 * covering navigation level, CPU, battery, memory, FPS and network tracking. fromJson fills one
 * local variable per field as selectName reports each field's index, then builds the config when
 * no further known name follows. toJson writes the same six name-value pairs in list order into an
 * object the caller has already opened.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import model.AndroidSdkConfig

object PerfSamplingAdapter : Adapter<AndroidSdkConfig> {
  /**
   * Each name's position in this list is its branch number in fromJson, so reordering or inserting
   * a name means renumbering the when branches. For example, "memoryTrackingSamplePercentage" is
   * index 3 and fills memoryTrackingSamplePercentage.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "navigationLevelTrackingSamplePercentage",
    "cpuTrackingSamplePercentage",
    "batteryTrackingSamplePercentage",
    "memoryTrackingSamplePercentage",
    "fpsPerfTrackingSamplePercentage",
    "networkPerfTrackingSamplePercentage"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AndroidSdkConfig {
    var navigationLevelTrackingSamplePercentage: Int? = null
    var cpuTrackingSamplePercentage: Int? = null
    var batteryTrackingSamplePercentage: Int? = null
    var memoryTrackingSamplePercentage: Int? = null
    var fpsPerfTrackingSamplePercentage: Int? = null
    var networkPerfTrackingSamplePercentage: Int? = null

    // Fields may arrive in any order, and a repeated field keeps its last value because each
    // branch simply overwrites its local variable.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> navigationLevelTrackingSamplePercentage = IntAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> cpuTrackingSamplePercentage = IntAdapter.fromJson(
            reader, customScalarAdapters)
        2 -> batteryTrackingSamplePercentage = IntAdapter.fromJson(reader,
            customScalarAdapters)
        3 -> memoryTrackingSamplePercentage = IntAdapter.fromJson(reader,
            customScalarAdapters)
        4 -> fpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader,
            customScalarAdapters)
        5 -> networkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // All six fields are required: if any one never appeared, its !! throws NullPointerException
    // and no config is returned. The numbers are stored exactly as read.
    return AndroidSdkConfig(
      navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage!!,
      cpuTrackingSamplePercentage = cpuTrackingSamplePercentage!!,
      batteryTrackingSamplePercentage = batteryTrackingSamplePercentage!!,
      memoryTrackingSamplePercentage = memoryTrackingSamplePercentage!!,
      fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage!!,
      networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AndroidSdkConfig,
  ) {
    // The output order follows RESPONSE_NAMES, so passing the result back through fromJson gives
    // the same six numbers.
    writer.name("navigationLevelTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.navigationLevelTrackingSamplePercentage)
    writer.name("cpuTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.cpuTrackingSamplePercentage)
    writer.name("batteryTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)
    writer.name("memoryTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)
    writer.name("fpsPerfTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)
    writer.name("networkPerfTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.networkPerfTrackingSamplePercentage)
  }
}
