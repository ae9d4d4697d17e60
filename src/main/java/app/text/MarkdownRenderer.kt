package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.k0_2
import androidx.compose.ui.text.font.o0_2
import androidx.compose.ui.text.i0_2
import androidx.compose.ui.text.z0_2
import org.intellij.markdown.ast.a_2
import org.intellij.markdown.ast.c
import org.intellij.markdown.d_2

// A backslash followed by an escapable ASCII punctuation character.
private const val UNESCAPE_PATTERN = """\\([!"#$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])"""

@Composable
fun String.render(
    typography: TypographyTokens,
    onLinkClicked: (IntRange, String) -> Unit
): androidx.compose.ui.text.e_2 {
    val markdown = this

    // Parses with the CommonMark flavour, then walks the tree from the root at depth 0.
    val parser = org.intellij.markdown.parser.e_2(org.intellij.markdown.flavours.commonmark.a_2())
    val markdownAst = parser.a(markdown)

    val annotatedString = androidx.compose.ui.text.e_2.a_2().appendNode(
        source = markdown,
        typographyTokens = typography,
        node = markdownAst,
        depth = 0,
        onLinkClicked = onLinkClicked
    ).u()

    return annotatedString
}

fun androidx.compose.ui.text.e_2.a_2.appendNode(
    source: String, typographyTokens: TypographyTokens, node: a_2, depth: Int,
    onLinkClicked: (IntRange, String) -> Unit
) = apply {
    when (node.type) {
        d_2.b, d_2.k -> {
            node.g().forEach { child ->
                appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
            }
        }

        // A null token for these types throws at the !! below. The first child is skipped and
        // never rendered.
        d_2.x, d_2.z, d_2.y, d_2.A, d_2.B, d_2.C, d_2.D, d_2.E -> {
            val style = when (node.type) {
                d_2.x, d_2.z -> typographyTokens.subtitleStyle
                d_2.y, d_2.A -> typographyTokens.buttonStyle
                d_2.B -> typographyTokens.linkStyle
                d_2.C -> typographyTokens.titleStyle
                d_2.D -> typographyTokens.bodyStyle
                d_2.E -> typographyTokens.captionStyle
                else -> typographyTokens.subtitleStyle
            }!!

            val index = r(
                i0_2(
                    fontSize = style.t(),
                    fontWeight = style.w(),
                    fontFamily = style.r(),
                )
            )
            // The index from r is handed to o in finally, so it runs even when a child throws.
            try {
                node.g().subList(1, node.g().size).forEach { child ->
                    appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
                }
            } finally {
                o(index)
            }
        }

        org.intellij.markdown.e_2.t -> {
            node.g().filter { it.type != org.intellij.markdown.e_2.N }.forEach { child ->
                appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
            }
        }

        d_2.m -> {
            val codeStyle = if (typographyTokens.overlineStyle != null) {
                val overlineStyle = requireNotNull(typographyTokens.overlineStyle)
                i0_2(
                    fontSize = overlineStyle.t(),
                    fontWeight = overlineStyle.w(),
                    fontFamily = overlineStyle.r()
                )
            } else {
                i0_2(fontWeight = o0_2.Companion.c())
            }
            val index = r(codeStyle)
            try {
                // The first two and last two children are skipped, and only the inner children are
                // rendered.
                node.g().drop(2).dropLast(2).forEach { child ->
                    appendNode(
                        source, typographyTokens, child, depth + 1, onLinkClicked,
                    )
                }
            } finally {
                o(index)
            }
        }

        d_2.l -> {
            val index = r(
                i0_2(
                    fontStyle = k0_2.Companion.a()
                )
            )
            try {
                // The first and last child are skipped.
                node.g().drop(1).dropLast(1).forEach { child ->
                    appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
                }
            } finally {
                o(index)
            }
        }

        d_2.s -> {
            // The reported string is the source text of the last d_2.p child. The appended content
            // is the second child of the first d_2.r child. If either is missing, or d_2.p has two
            // or fewer children, nothing is appended.
            val linkText = node.g().lastOrNull { it.type == d_2.p }
            val destinationNode = node.g().firstOrNull { it.type == d_2.r }
            val linkDestination =
                destinationNode?.g()?.getOrNull(1) ?: return@apply
            if (linkText == null || linkText.g().size <= 2) return@apply
            val linkDest = linkText.c(source).toString()
            // start and end come from m() before and after the append, and the range passed to
            // onLinkClicked brackets the content.
            val start = m()
            t(z0_2(linkDest))
            val index = r(typographyTokens.fontFamily!!)
            try {
                appendNode(source, typographyTokens, linkDestination, depth + 1, onLinkClicked)
                val end = m()
                onLinkClicked(IntRange(start, end), linkDest)
            } finally {
                o(index)
            }
            // n() runs only if the block finished without throwing.
            n()
        }

        d_2.c -> {
            // Only d_2.e children become items. Each one gets a bullet and two tabs before it and
            // a newline after it, and its e_2.A children are dropped.
            val list = node.g().filter { it.type == d_2.e }
            list.forEach { item ->
                l("•\t\t")
                val filtered = item.g().filter { it.type != org.intellij.markdown.e_2.A }
                filtered.forEach { child ->
                    appendNode(source, typographyTokens, child, depth + 1, onLinkClicked)
                }
                l("\n")
            }
        }

        else -> {
            // Any other node is appended as its raw source text with escapes removed, so \*
            // becomes *.
            val text = node.c(source).toString()
            val unescaped = text.replace(Regex(UNESCAPE_PATTERN), ::unescapedText)
            l(unescaped)
        }
    }
}

fun unescapedText(matchResult: MatchResult): CharSequence {
    // Group 1 holds the escaped character, so only the backslash is dropped.
    return matchResult.groups[1]?.value.orEmpty()
}
