/*
 * Pairs a GraphQL typename with the alert fields fragment.
 */
package yc

data class Alert3(val __typename: String, val fields: com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields)
