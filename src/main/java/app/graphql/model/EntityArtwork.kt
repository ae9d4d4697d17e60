/*
 * Pairs a unified entity id with optional Artwork2 artwork.
 */
package app.graphql.model

import models.Artwork2

data class EntityArtwork(val unifiedEntityId: String, val artwork: Artwork2?)
