package app.catalog.model

import app.graphql.types.Orientation

/** One entry of a multi-headline section's orientation metadata: the hero image's orientation and whether a scrim tops it. */
data class PinotHeroImageWithOrientationImpl(val orientation: Orientation?, val showScrimAtTop: Boolean?)
