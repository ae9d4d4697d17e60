/*
 * Holds the PlayableGame interface type, built once in the companion and handed back unchanged by
 * getType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class PlayableGameType {
  companion object {
    @JvmField val type: InterfaceType = InterfaceType.Builder("PlayableGame").build()
    fun getType(): InterfaceType = type
  }
}
