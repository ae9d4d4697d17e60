/*
 * Pairs a typename with a nullable alert result.
 */
package yc

import app.graphql.model.AlertResult

data class AlertContainer(val typename: String, val alert: AlertResult?)
