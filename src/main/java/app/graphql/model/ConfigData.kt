/*
 * Holds an optional list of ConfigItem entries, and each entry may itself be null.
 */
package app.graphql.model

import yc.ConfigItem

data class ConfigData(val infos: List<ConfigItem?>?)
