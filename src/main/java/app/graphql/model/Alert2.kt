/*
 * Pairs a type name with non-null AlertFields fragment data.
 */
package app.graphql.model

data class Alert2(val typename: String, val fields: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields)
