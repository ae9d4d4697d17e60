/*
 * Runs a locale's word BreakIterator over only the start..end slice of the text, converting
 * offsets between the whole text and that slice. Boundary queries clamp the offset into the slice
 * and add start back to the answer. The word-start and word-end tests look at the characters
 * themselves. nextWordEnd and previousWordStart step from boundary to boundary until one passes
 * those tests.
 */
package textbreak

import java.text.BreakIterator
import java.util.Locale

/** Word boundaries of [text] between [start] and [end]; every query returns BreakIterator.DONE past the text. */
class WordIterator(private val text: CharSequence, private val start: Int, private val end: Int, locale: Locale) {
    private val words = BreakIterator.getWordInstance(locale).also { it.setText(text.subSequence(start, end).toString()) }

    /**
     * Converts a whole-text offset to a clamped slice offset: with start 10 and end 20, offset 5
     * gives 0, 15 gives 5 and 25 gives 10.
     */
    private fun at(offset: Int) = (offset - start).coerceIn(0, end - start)

    /**
     * DONE passes through unchanged, so callers can still compare against it.
     */
    private fun out(boundary: Int) = if (boundary == BreakIterator.DONE) boundary else boundary + start

    /**
     * Characters outside the slice count as non-word, so a word touching start or end still starts
     * or ends there.
     */
    private fun isLetterOrDigit(offset: Int) = offset in start until end && Character.isLetterOrDigit(text[offset])

    /** The boundary at or before [offset]. */
    fun previousBoundary(offset: Int): Int = if (words.isBoundary(at(offset))) offset else precedingBoundary(offset)

    /** The boundary at or after [offset]. */
    fun followingBoundary(offset: Int): Int = if (words.isBoundary(at(offset))) offset else nextBoundary(offset)

    fun nextBoundary(offset: Int): Int = out(words.following(at(offset)))

    fun precedingBoundary(offset: Int): Int = out(words.preceding(at(offset)))

    fun isWordStart(offset: Int): Boolean = isLetterOrDigit(offset) && !isLetterOrDigit(offset - 1)

    fun isWordEnd(offset: Int): Boolean = isLetterOrDigit(offset - 1) && !isLetterOrDigit(offset)

    fun nextWordEnd(offset: Int): Int {
        var b = nextBoundary(offset)
        // Skips boundaries between spaces or punctuation until one follows a letter or digit, or
        // until DONE.
        while (b != BreakIterator.DONE && !isWordEnd(b)) b = nextBoundary(b)
        return b
    }

    fun previousWordStart(offset: Int): Int {
        var b = precedingBoundary(offset)
        while (b != BreakIterator.DONE && !isWordStart(b)) b = precedingBoundary(b)
        return b
    }
}
