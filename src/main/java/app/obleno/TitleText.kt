package app.obleno

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.design.text.StyledText
import app.theme.tokenColor
import app.typography.TextStyleToken
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Error dialog title text node.
 *
 * @param text the title text shown at the top of the error dialog.
 */
@Composable
internal fun TitleText(
    text: String,
) {
    // Title style with the Foreground color token; DescriptionText uses the same layout with Body style.
    StyledText(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyleToken.Title,
        textAlign = TextAlign.Center,
        color = Token.Color.Foreground,
    )
}

/** Key stream used by [decode], built on first use. */
var keyStream: CharArray? = null

/** XORs each char of [encoded] with the key stream char at the same index. */
fun decode(encoded: String): String {
    // Table is filled once, on the first call, and reused by every later call.
    if (keyStream == null) {
        val fresh = CharArray(32767)
        keyStream = fresh
        var key = 3
        for (i in 0 until 32767) {
            // Each entry depends on the previous key and its index; % 63 keeps every char code
            // within 0..62.
            key = (key + (key xor i) + 20) % 63
            fresh[i] = key.toChar()
        }
    }
    val table = keyStream!!
    val result = CharArray(encoded.length)
    val chars = encoded.toCharArray()
    // Inputs longer than 32767 chars index past the table and throw. Each result char starts at
    // code 0, so the sum leaves only the XOR.
    for (i in encoded.indices) {
        result[i] = (result[i].code + (chars[i].code xor table[i].code)).toChar()
    }
    return String(result)
}
