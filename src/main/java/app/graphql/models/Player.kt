/*
 * Player holding a __typename and a non-null TypenameObjectData field named Data.
 */
package app.graphql.models

import app.graphql.data.TypenameObjectData

data class Player(val __typename: String, val Data: TypenameObjectData)
