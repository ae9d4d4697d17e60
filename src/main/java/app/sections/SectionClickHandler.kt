/*
 * Binds a (SocialPlayer, Int) callback to one list entry and its index, so it can be handed on as
 * a function that takes a String. When it is invoked, the String is ignored, the entry is cast to
 * InviteItem, and the callback gets that invite's socialPlayer along with the stored index.
 */
package app.sections

import social.player.InviteItem
import social.player.PlayerListItem
import social.player.SocialPlayer

internal class SectionClickHandler(
    private val action: (SocialPlayer, Int) -> Unit,
    private val sectionData: PlayerListItem,
    private val index: Int,
) : Function1<String, Unit> {
    companion object {
        @JvmField
        var xorKey: CharArray? = null

        @JvmStatic
        fun decodeXor(input: String): String {
            if (xorKey == null) {
                xorKey = CharArray(32767)
                var value = 3

                for (index in 0..< 32767) {
                    value = (value + (value xor index) + 120) % 63
                    xorKey!![index] = value.toChar()
                }
            }

            val decodedArray = CharArray(input.length)
            val chars = input.toCharArray()

            for (index in input.indices) {
                decodedArray[index] =
                    (decodedArray[index].code + (chars[index].code xor xorKey!![index].code)).toChar()
            }
            return String(decodedArray)
        }
    }

    /**
     * The cast throws ClassCastException when the bound entry is not an InviteItem.
     */
    override fun invoke(key: String) {
        action.invoke((sectionData as InviteItem).socialPlayer, index)
    }
}
