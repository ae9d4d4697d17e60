/*
 * Holds eleven prebuilt composable lambdas and a character-wise XOR string decoder. Each lambda
 * property wraps one composable in an instance created once when the object is initialized, so
 * callers pass the same object each time instead of allocating a new lambda on every
 * recomposition. The decoder keeps a key table in the object: the first call fills it, and later
 * calls reuse it.
 */
package app.friends.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.netflix.hawkins.consumer.tokens.Theme

object ComposableSingletons {
    /**
     * The int is the group key Compose uses to identify this lambda, and false marks it as
     * untracked. The cast exposes the (Composer, changed-flags Int) shape so the lambda can be
     * invoked directly.
     */
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(-110780676, false, BackArrowIcon) as (Composer, Int) -> Unit
    val lambda2: (Composer, Int) -> Unit = composableLambdaInstance(-764678248, false, BackArrowButton) as (Composer, Int) -> Unit
    val lambda3: (Composer, Int) -> Unit = composableLambdaInstance(-1767732816, false, LogoIcon) as (Composer, Int) -> Unit
    val lambda4: (Composer, Int) -> Unit = composableLambdaInstance(1702285391, false, BackArrowNavIcon) as (Composer, Int) -> Unit
    /**
     * Theme-taking variants receive a Theme before the Composer and the changed flags.
     */
    val lambda5: (Theme, Composer, Int) -> Unit = composableLambdaInstance(1437894109, false, FriendsPreview) as (Theme, Composer, Int) -> Unit
    val lambda6: (Theme, Composer, Int) -> Unit = composableLambdaInstance(-467815910, false, FriendsPreviewSelected) as (Theme, Composer, Int) -> Unit
    val lambda7: (Theme, Composer, Int) -> Unit = composableLambdaInstance(-655996839, false, FriendsTabsPreview) as (Theme, Composer, Int) -> Unit
    val lambda8: (Theme, Composer, Int) -> Unit = composableLambdaInstance(1666775838, false, FriendsTabsPreview2) as (Theme, Composer, Int) -> Unit
    val lambda9: (Theme, Composer, Int) -> Unit = composableLambdaInstance(-364142402, false, FriendsPreview2) as (Theme, Composer, Int) -> Unit
    val lambda10: (Composer, Int) -> Unit = composableLambdaInstance(1427122082, false, FriendsTopBarContent) as (Composer, Int) -> Unit
    val lambda11: (Theme, Composer, Int) -> Unit = composableLambdaInstance(-153926478, false, ThemedTopBarContent) as (Theme, Composer, Int) -> Unit

    /**
     * Null until the first decodeString call. It is filled once and never reset, so every later
     * call shares the same table.
     */
    @JvmField
    var keyTable: CharArray? = null

    /**
     * Decodes a string by XOR-ing each char with a lazily generated key table.
     */
    @JvmStatic
    fun decodeString(
        encoded: String,
    ): String {
        // Builds the table lazily, so the cost is paid only on the first decode.
        if (keyTable == null) {
            keyTable = CharArray(32767)
            var key = 3
            for (index in 0 until 32767) {
                // Each entry is derived from the previous key and its index. The key never goes
                // negative, so % 63 keeps every entry in 0..62.
                key = (key + (key xor index) + 29) % 63
                keyTable!![index] = key.toChar()
            }
        }
        val decoded = CharArray(encoded.length)
        val chars = encoded.toCharArray()
        for (index in 0 until encoded.length) {
            // decoded starts filled with NUL chars, so adding the XOR result leaves exactly
            // chars[index] xor keyTable[index]. The output length equals the input length.
            decoded[index] = decoded[index] + (chars[index].code xor keyTable!![index].code)
        }
        return String(decoded)
    }
}
