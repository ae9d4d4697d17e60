package app.markdown.visitor

import org.intellij.markdown.ast.ASTNode

/**
 * A node visitor.
 */
interface NodeVisitor {
    /**
     * Called for the node passed in; whether children are visited is up to the implementation.
     */
    fun visitNode(node: ASTNode)
}
