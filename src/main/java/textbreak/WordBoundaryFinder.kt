/*
 * Finds word-aware cursor targets in a text for a locale, using a WordIterator over the whole
 * text. following and preceding each probe the nearest boundary on the opposite side of the
 * offset. They step to a word end or start when that boundary is a word edge, and otherwise to the
 * next plain boundary. Both fall back to the offset when the iterator returns BreakIterator.DONE.
 */
package textbreak

import androidx.compose.ui.text.android.InternalPlatformTextApi
import java.text.BreakIterator
import java.util.Locale

/**
 * Because the class carries the InternalPlatformTextApi marker, callers must opt in to it as well.
 */
@InternalPlatformTextApi
class WordBoundaryFinder(locale: Locale, text: CharSequence) {

    private val iterator = WordIterator(text, 0, text.length, locale)

    fun following(offset: Int): Int {
        // If the previous boundary starts a word, the result is that word's end; otherwise it is
        // the next plain boundary.
        val start: Int = iterator.previousBoundary(offset)
        val next: Int =
            if (iterator.isWordStart(start)) iterator.nextWordEnd(offset) else iterator.nextBoundary(offset)
        // Without a boundary the offset itself is returned
        return if (next == BreakIterator.DONE) offset else next
    }

    fun preceding(offset: Int): Int {
        // If the following boundary ends a word, the result is that word's start; otherwise it is
        // the preceding plain boundary.
        val end = iterator.followingBoundary(offset)
        val prev = if (iterator.isWordEnd(end)) iterator.previousWordStart(offset) else iterator.precedingBoundary(offset)
        // Without a boundary the offset itself is returned
        return if (prev == BreakIterator.DONE) offset else prev
    }
}
