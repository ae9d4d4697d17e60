package model

import app.graphql.models.AlertWrapper

data class UpiHandle(val typename: String, val upiHandleAvailable: UpiHandleAvailable?, val alertField: AlertWrapper?)
