/*
 * Holds one optional enabled flag; Infos lists these.
 */
package app.graphql.model

data class Info(val enabled: Boolean?)
