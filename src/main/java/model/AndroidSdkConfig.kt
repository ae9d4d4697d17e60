/*
 * Holds six non-null sampling percentages, one per tracked metric; no range is checked here.
 */
package model

data class AndroidSdkConfig(val navigationLevelTrackingSamplePercentage: Int, val cpuTrackingSamplePercentage: Int, val batteryTrackingSamplePercentage: Int, val memoryTrackingSamplePercentage: Int, val fpsPerfTrackingSamplePercentage: Int, val networkPerfTrackingSamplePercentage: Int)
