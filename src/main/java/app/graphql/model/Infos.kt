/*
 * Holds an optional list of Info entries, each of which may be null.
 */
package app.graphql.model

data class Infos(val infos: List<Info?>?)
