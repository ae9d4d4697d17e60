/*
 * Holds one nullable success flag from a configuration answer.
 */
package yc

data class ConfigItem(val success: Boolean?)
