/*
 * Pairs a type name with non-null AlertFields data.
 */
package app.graphql.models

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class Alert(val typename: String, val fields: AlertFields)
