/*
 * Wraps an optional AlertResult.
 */
package app.graphql.models

import app.graphql.model.AlertResult

data class AlertWrapper(val alert: AlertResult?)
