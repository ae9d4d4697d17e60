package app.markdown

import java.net.URI

import org.intellij.markdown.IElementType
import org.intellij.markdown.html.GeneratingProvider
import org.intellij.markdown.lexer.MarkdownLexer
import org.intellij.markdown.parser.LinkMap
import org.intellij.markdown.parser.sequentialparsers.SequentialParserManager

/**
 * An interface for using the markdown library.
 */
interface MarkdownProvider {
    /**
     * The sequential parsers used by the markdown library.
     */
    val sequentialParsers: SequentialParserManager
    /**
     * The base parser used by the markdown library.
     */
    val parser: org.intellij.markdown.parser.MarkerProcessorFactory
    /**
     * The lexer used by the markdown library.
     */
    val lexer: MarkdownLexer
    /**
     * Returns the mapping built for the given link map and base URI.
     */
    fun resolveLinks(linkMap: LinkMap, baseURI: URI?): Map<IElementType, GeneratingProvider>
}
