/*
 * Holds one section's fragment data as a Fragment.Data. __typename, id and sectionId are required,
 * and every field after sectionId may be null.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

data class PinotSectionData(
  val __typename: String,
  val id: String,
  val sectionId: String,
  val version: String?,
  val loggingData: ItemCount?,
  val displayString: String?,
  val sectionTreatment: SectionTreatment?,
  val pinotZeroItemsSection: PinotZeroItemsSection?,
  val pinotSingleItemSection: SingleItemSection?,
  val pinotCarouselSection: CarouselData?,
  val pinotGallerySection: GalleryData?,
  val pinotListSection: ListData?,
) : Fragment.Data
