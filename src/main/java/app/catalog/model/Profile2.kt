/*
 * Pairs a type name with profile fields; toString reports the name Profile.
 */
package app.catalog.model

data class Profile2(
  val __typename: String,
  val profileFields: ProfileFields,
) {
  override fun toString(): String =
      "Profile(__typename=$__typename, profileFields=$profileFields)"
}
