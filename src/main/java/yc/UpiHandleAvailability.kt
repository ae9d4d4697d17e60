/*
 * Apollo query data holding a nullable UPI handle availability result.
 */
package yc

import model.UpiHandle
import com.apollographql.apollo3.api.Query

data class UpiHandleAvailability(val upiHandleAvailability: UpiHandle?) : Query.Data
