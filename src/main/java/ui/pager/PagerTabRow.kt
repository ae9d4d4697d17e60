/*
 * Draws a row of equal-width bordered chips, one per tab title, tied to a PagerState. A chip shows
 * as selected when its index equals the pager's current page. Tapping a chip launches a coroutine
 * that animates the pager to that index, so titles must line up with page indices. The file also
 * keeps a top-level XOR key table, filled on the first decode call.
 */
package ui.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.chip.IconStyle
import app.chip.chip

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod")
@Composable
fun TabRow(
    pagerState: PagerState,
    tabTitles: List<String>,
    modifier: Modifier = Modifier,
) {
    // The scope belongs to this composition, so a scroll animation still running is cancelled once
    // the row leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    fun launchScrollToPage(pageIndex: Int) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(pageIndex)
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        tabTitles.forEachIndexed { index, title ->
            chip(
                onClick = { launchScrollToPage(index) },
                modifier = Modifier.weight(1f),
                style = IconStyle.Bordered,
                selected = pagerState.currentPage == index,
                label = title,
            )
        }
    }
}

@JvmField
var decodeTable: CharArray? = null

// Builds an XOR key table on first use and XORs each character of s with it.
fun decode(s: String): String {
    if (decodeTable == null) {
        decodeTable = CharArray(32767)
        var key = 3
        for (index in 0 until 32767) {
            // With 88 added, entry 0 is (3 + 3 + 88) % 63 = 31; every entry lies in 0..62.
            key = (key + (key xor index) + 88) % 63
            decodeTable!![index] = key.toChar()
        }
    }
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    for (index in s.indices) {
        // Strings longer than 32767 characters index past the table and throw.
        result[index] = result[index] + (chars[index].code xor decodeTable!![index].code)
    }
    return String(result)
}
