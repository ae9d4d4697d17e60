/*
 * Holds a __typename with an optional Alert; UpiSetHandle uses it for its error outcomes.
 */
package app.graphql.model

import app.graphql.models.Alert

data class TypedAlert(val __typename: String, val alert: Alert?)
