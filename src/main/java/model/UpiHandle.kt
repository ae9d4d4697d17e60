/*
 * Holds a typename with a nullable available handle and a nullable alert.
 */
package model

import app.graphql.models.AlertWrapper
import app.graphql.models.Handle as UpiHandleAvailable

data class UpiHandle(val typename: String, val upiHandleAvailable: UpiHandleAvailable?, val alertField: AlertWrapper?)
