/*
 * Maps tags to saved nodes; adding a node with a tag already present replaces the earlier node,
 * and an unknown tag returns null.
 */
package app.log.serialize;

import android.util.SparseArray;

/**
 * Registry of NSR nodes keyed by their tag.
 */
public class NsrNodeRegistry {

    public final SparseArray<NsrNode> nodes;

    public NsrNodeRegistry() {
        nodes = new SparseArray<>();
    }

    public void addNode(NsrNode node) {
        int tag = node.mTag;
        nodes.put(tag, node);
    }

    public NsrNode getNode(int viewTag) {
        return nodes.get(viewTag);
    }

}
