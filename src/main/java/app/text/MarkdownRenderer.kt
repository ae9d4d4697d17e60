/*
 * Turns a Markdown string into a Compose AnnotatedString. render parses the string with the
 * CommonMark flavour of the IntelliJ Markdown parser and hands the root node to appendNode.
 * appendNode walks the tree recursively, pushing a span style around headings, strong, emphasis
 * and inline links, recursing into their children, then popping the style. Node types without a
 * branch of their own are appended as raw source text, with backslash escapes removed by
 * unescapedText. Link ranges and destinations go to onLinkClicked while the text is being built,
 * not when a link is tapped.
 */
package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.MarkdownElementTypes

// A backslash followed by an escapable ASCII punctuation character.
private const val UNESCAPE_PATTERN = """\\([!"#$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])"""

/**
 * A new parser and tree are built on every call, and the receiver string is both the parsed input
 * and the source that node text is read from.
 */
@Composable
fun String.render(
    typography: TypographyTokens,
    onLinkClicked: (IntRange, String) -> Unit
): androidx.compose.ui.text.AnnotatedString {
    val markdown = this

    val parser = org.intellij.markdown.parser.MarkdownParser(org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor())
    val markdownAst = parser.buildMarkdownTreeFromString(markdown)

    val annotatedString = androidx.compose.ui.text.AnnotatedString.Builder().appendNode(
        source = markdown,
        typographyTokens = typography,
        node = markdownAst,
        depth = 0,
        onLinkClicked = onLinkClicked
    ).toAnnotatedString()

    return annotatedString
}

/**
 * Appends one node and, through recursion, its descendants to this builder, then returns the same
 * builder. Node offsets index into source, so source must be the exact string that was parsed.
 */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun androidx.compose.ui.text.AnnotatedString.Builder.appendNode(
    source: String, typographyTokens: TypographyTokens, node: ASTNode, depth: Int,
    onLinkClicked: (IntRange, String) -> Unit
): androidx.compose.ui.text.AnnotatedString.Builder = apply {
    when (node.type) {
        // Container nodes add nothing of their own. EOL tokens between their children fall through
        // to the raw-text branch, so line breaks from the source are kept.
        MarkdownElementTypes.MARKDOWN_FILE, MarkdownElementTypes.PARAGRAPH -> {
            node.children.forEach { child ->
                appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
            }
        }

        // A null token for these types throws at the !! below. ATX headings skip their first child (the
        // # marker); setext headings render only their text, not the line break and underline after it.
        MarkdownElementTypes.SETEXT_1, MarkdownElementTypes.ATX_1, MarkdownElementTypes.SETEXT_2, MarkdownElementTypes.ATX_2, MarkdownElementTypes.ATX_3, MarkdownElementTypes.ATX_4, MarkdownElementTypes.ATX_5, MarkdownElementTypes.ATX_6 -> {
            // The getters named here do not all return the field of the same name. With the
            // TextStyles from textStyles, ATX_3 takes linkStyle, which returns the body field, a
            // SubheaderLarge style.
            val style = when (node.type) {
                MarkdownElementTypes.SETEXT_1, MarkdownElementTypes.ATX_1 -> typographyTokens.subtitleStyle
                MarkdownElementTypes.SETEXT_2, MarkdownElementTypes.ATX_2 -> typographyTokens.buttonStyle
                MarkdownElementTypes.ATX_3 -> typographyTokens.linkStyle
                MarkdownElementTypes.ATX_4 -> typographyTokens.titleStyle
                MarkdownElementTypes.ATX_5 -> typographyTokens.bodyStyle
                MarkdownElementTypes.ATX_6 -> typographyTokens.captionStyle
                else -> typographyTokens.subtitleStyle
            }!!

            // Only size, weight and family are copied from the chosen TextStyle, so its color and
            // other attributes are not applied.
            val index = pushStyle(
                SpanStyle(
                    fontSize = style.fontSize,
                    fontWeight = style.fontWeight,
                    fontFamily = style.fontFamily,
                )
            )
            // The finally keeps push and pop paired even if a child throws. pop(index) closes this
            // style and anything pushed after it.
            try {
                val headingChildren = if (node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.SETEXT_2) {
                    node.children.filter { it.type == org.intellij.markdown.MarkdownTokenTypes.SETEXT_CONTENT }
                } else {
                    node.children.subList(1, node.children.size)
                }
                headingChildren.forEach { child ->
                    appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
                }
            } finally {
                pop(index)
            }
        }

        // Every WHITE_SPACE child is skipped wherever it sits in the heading content, not only at
        // the edges.
        org.intellij.markdown.MarkdownTokenTypes.ATX_CONTENT -> {
            node.children.filter { it.type != org.intellij.markdown.MarkdownTokenTypes.WHITE_SPACE }.forEach { child ->
                appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
            }
        }

        MarkdownElementTypes.STRONG -> {
            // With the TextStyles from textStyles, the overline getter returns the null code
            // field, so strong text gets plain bold.
            val codeStyle = if (typographyTokens.overlineStyle != null) {
                val overlineStyle = requireNotNull(typographyTokens.overlineStyle)
                SpanStyle(
                    fontSize = overlineStyle.fontSize,
                    fontWeight = overlineStyle.fontWeight,
                    fontFamily = overlineStyle.fontFamily
                )
            } else {
                SpanStyle(fontWeight = FontWeight.Bold)
            }
            val index = pushStyle(codeStyle)
            try {
                // For **hi** the tree holds two delimiter tokens on each side of the content, so
                // dropping two from each end leaves only the inner children.
                node.children.drop(2).dropLast(2).forEach { child ->
                    appendNode(
                        source, typographyTokens, child, depth + 1, onLinkClicked,
                    )
                }
            } finally {
                pop(index)
            }
        }

        MarkdownElementTypes.EMPH -> {
            val index = pushStyle(
                SpanStyle(
                    fontStyle = FontStyle.Italic
                )
            )
            try {
                // Emphasis delimiters are single characters, so one child is dropped from each
                // end. For example, *hi* appends only hi.
                node.children.drop(1).dropLast(1).forEach { child ->
                    appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
                }
            } finally {
                pop(index)
            }
        }

        MarkdownElementTypes.INLINE_LINK -> {
            // The reported string is the source text of the last LINK_DESTINATION child. The appended content
            // is the second child of the first LINK_TEXT child. If either is missing, or LINK_DESTINATION has two
            // or fewer children, nothing is appended.
            val linkText = node.children.lastOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION }
            val destinationNode = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT }
            val linkDestination =
                destinationNode?.children?.getOrNull(1) ?: return@apply
            if (linkText == null || linkText.children.size <= 2) return@apply
            val linkDest = linkText.getTextInNode(source).toString()
            // start is the builder length before the link content and end is the length after it.
            // If the builder holds 4 characters and the content adds 2, onLinkClicked receives
            // 4..6 and the destination text.
            val start = length
            pushUrlAnnotation(UrlAnnotation(linkDest))
            // fontFamily returns a SpanStyle, which from textStyles is the link color with
            // underline. The !! throws if it is null.
            val index = pushStyle(typographyTokens.fontFamily!!)
            try {
                appendNode(source, typographyTokens, linkDestination, depth + 1, onLinkClicked)
                val end = length
                // This call happens during building, once for each rendered link, before any tap.
                onLinkClicked(IntRange(start, end), linkDest)
            } finally {
                pop(index)
            }
            // Closes the URL annotation pushed above, after the style index has been popped.
            pop()
        }

        MarkdownElementTypes.UNORDERED_LIST -> {
            // Only LIST_ITEM children become items. Each one gets a bullet and two tabs before it and
            // a newline after it, and its LIST_BULLET children are dropped.
            val list = node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }
            // Item content goes through the same recursion, so a nested UNORDERED_LIST adds its
            // own bullets and newlines inside the item.
            list.forEach { item ->
                append("•\t\t")
                val filtered = item.children.filter { it.type != org.intellij.markdown.MarkdownTokenTypes.LIST_BULLET }
                filtered.forEach { child ->
                    appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
                }
                append("\n")
            }
        }

        else -> {
            // Any type without a branch, such as code spans, ordered lists or block quotes, is
            // appended as its source text with its markers left in. Only backslash escapes are
            // removed, so \* becomes *.
            val text = node.getTextInNode(source).toString()
            val unescaped = text.replace(Regex(UNESCAPE_PATTERN), ::unescapedText)
            append(unescaped)
        }
    }
}

/**
 * This is the regex replacement callback. It returns group 1, the punctuation after the backslash,
 * so a matched \# is replaced by #.
 */
fun unescapedText(matchResult: MatchResult): CharSequence {
    return matchResult.groups[1]?.value.orEmpty()
}
