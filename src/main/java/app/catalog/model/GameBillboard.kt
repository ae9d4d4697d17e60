/*
 * Holds a game id with an optional promo video and two optional hero artwork assets, as Apollo
 * fragment data. Equality, hashing and the string form all cover these four fields, by value.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

class GameBillboard(val gameId: Int, val promoVideo: PromoVideo?, val heroImageAsset: Artwork?, val landscapeHeroImageAsset: Artwork?) :
  Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameBillboard) return false
    if (gameId != other.gameId) {
      return false
    }
    if (promoVideo != other.promoVideo) {
      return false
    }
    if (heroImageAsset != other.heroImageAsset) {
      return false
    }
    if (landscapeHeroImageAsset != other.landscapeHeroImageAsset) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = gameId.hashCode()
    // Null fields hash as 0, and each step multiplies by 31 before adding. For example, gameId 5
    // with all three others null gives 5, then 155, then 4805, then 148955.
    result = 31 * result + (promoVideo?.hashCode() ?: 0)
    result = 31 * result + (heroImageAsset?.hashCode() ?: 0)
    result = 31 * result + (landscapeHeroImageAsset?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GameBillboard(gameId=$gameId, promoVideo=$promoVideo, heroImageAsset=$heroImageAsset, landscapeHeroImageAsset=$landscapeHeroImageAsset)"
  }
}
