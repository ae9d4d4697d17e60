package app.markdown.visitor

import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.CompositeASTNode

/**
 * A node visitor that implements a recursive visit: if the visited node is a composite,
 * all the children nodes are visited too.
 */
open class RecursiveNodeVisitor : NodeVisitor {
    override fun visitNode(node: ASTNode) {
        // Leaf nodes end the recursion. A subclass override that skips super stops descent below
        // its node.
        if (node !is CompositeASTNode) return

        for (child in node.children) {
            // Goes back through the overridable visitNode, so a subclass override also sees every
            // child.
            visitNode(child)
        }
    }
}
