package app.markdown

import java.net.URI

import org.intellij.markdown.b_2
import org.intellij.markdown.html.f_2
import org.intellij.markdown.lexer.d_2
import org.intellij.markdown.parser.c_2
import org.intellij.markdown.parser.sequentialparsers.g_2

/**
 * An interface for using the markdown library.
 */
interface MarkdownProvider {
    /**
     * The sequential parsers used by the markdown library.
     */
    val sequentialParsers: g_2
    /**
     * The base parser used by the markdown library.
     */
    val parser: org.intellij.markdown.parser.g_2
    /**
     * The lexer used by the markdown library.
     */
    val lexer: d_2
    /**
     * Returns the mapping built for the given link map and base URI.
     */
    fun resolveLinks(linkMap: c_2, baseURI: URI?): Map<b_2, f_2>
}
