package com.kwai.kcmp.compose.ui.node

import tree.TreeNode

/**
 * A node that can contribute to _traversal_ of the node trees. The traversable tree is a subset of
 * the node trees defined by [TraversableNode]s.
 * Only [TraversableNode]s are visited during this traversal. Every [TraversableNode] has an arbitrary key associated with it that identifies
 * its type, which can be used to efficiently implement traversal for specific node types.
 */
interface TraversableNode : TreeNode {
    /**
     * An arbitrary key object identifies the type of element.
     */
    fun getTraversalKey(): Any

    /**
     * Traversal visits only TraversableNodes. The action returned after each node decides what is
     * visited next, so returning CancelTraversal from any node ends the walk for all remaining
     * siblings and later branches.
     */
    companion object {
        /**
         * Results of a descendants traversal that are used to control subsequent behavior of the traversal.
         */
        enum class TraverseDescendantsAction {
            /**
             * Continue traversing as usual
             */
            ContinueTraversal,

            /**
             * Skip all of the children of the current node and continues
             * the traversal from the next sibling.
             */
            SkipSubtreeAndContinueTraversal,

            /**
             * Skip all of the children and siblings of the current node and cancel traversal completely.
             */
            CancelTraversal
        }
    }
}
