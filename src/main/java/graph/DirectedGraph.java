/*
 * Generic directed graph stored as an adjacency map from each node to a pooled list of its
 * children, with a depth-first topological sort. Nodes must be added with addNode before addEdge
 * can link them. Child lists are taken from the pool lazily and handed back by clear.
 * topologicalSort reuses the sortResult and visiting fields, so the list it returns is overwritten
 * by the next sort, and a cycle makes it throw.
 */
package graph;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


/**
 * 确保DAG中不存在环，否则无法进行拓扑排序。
 *
 * @param <T> boolean equals 对象 用户应该保证对象不可变
 *
 */
public final class DirectedGraph<T> {
    /**
     * SimplePool keeps at most 10 spare lists, and lists released beyond that are simply not kept.
     */
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10); // 列表池
    /**
     * A node with no children maps to null, not to an empty list.
     */
    public final SimpleArrayMap<T, ArrayList<T>> edges = new SimpleArrayMap<>(); // 有向边
    public final ArrayList<T> sortResult = new ArrayList<>(); // 排序结果
    public final HashSet<T> visiting = new HashSet<>(); // 正在访问节点

    /**
     * 清空图表
     */
    public void clear() {
        for (int i = 0, count = edges.size(); i < count; ++i) {
            ArrayList<T> list = edges.valueAt(i);
            if (list != null) {
                recycleList(list);
            }
        }
        // Removes the nodes as well as the edges, so the graph is empty afterwards.
        edges.clear();
    }

    @androidx.annotation.NonNull
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 进行拓扑排序，{@link #addNode(T)} {@link #addEdge(T, T)}时需确保DAG中未形成环，否则排序会抛出异常。
     *
     * @return 排序后的列表
     */
    @androidx.annotation.NonNull
    public ArrayList<T> topologicalSort() {
        // Both fields are reset here instead of being reallocated, so callers must copy the result
        // if they need it past the next sort.
        sortResult.clear();
        visiting.clear();
        for (int i = 0, count = edges.size(); i < count; ++i) {
            // Every node is tried as a start, and visit skips nodes already placed. Example: with
            // edges A→B and B→C the result is [C, B, A], with children before their parents.
            visit(edges.keyAt(i), sortResult, visiting);
        }
        return sortResult;
    }

    /**
     * 添加节点
     *
     * @param node 节点
     */
    public void addNode(@androidx.annotation.NonNull T node) {
        if (!edges.containsKey(node)) {
            // A null value marks a node with no outgoing edges yet; a node that is already present
            // keeps its children.
            edges.put(node, null);
        }
    }

    /**
     * 判断图中是否包含某一节点
     *
     * @param node 节点
     * @return true 包含；false 不包含
     */
    public boolean containsNode(@androidx.annotation.NonNull T node) {
        return edges.containsKey(node);
    }

    /**
     * 获取子节点
     *
     * @param node 节点
     * @return 子节点列表
     */
    public List getEdges(@androidx.annotation.NonNull T node) {
        // Returns null both for a node with no children and for a node that is not in the graph.
        return edges.get(node);
    }

    public final void recycleList(@androidx.annotation.NonNull ArrayList<T> list) {
        list.clear();
        listPool.release(list);
    }

    public List<T> getIncomingNodes(@androidx.annotation.NonNull T node) {
        ArrayList<T> result = null;
        for (int i = 0, count = edges.size(); i < count; ++i) {
            ArrayList<T> list = edges.valueAt(i);
            if (list == null || !list.contains(node)) {
                continue;
            }
            if (result == null) {
                result = new ArrayList<>();
            }
            result.add(edges.keyAt(i));
        }
        // Returns null, not an empty list, when no node has an edge to the given node; every child
        // list is scanned.
        return result;
    }

    public boolean hasIncomingEdge(@androidx.annotation.NonNull T node) {
        for (int i = 0, count = edges.size(); i < count; ++i) {
            ArrayList<T> list = edges.valueAt(i);
            if (list == null) {
                continue;
            }
            if (list.contains(node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加边 原有的边不会被清除，若需要清除可通过{@link #clear()}进行重置
     *
     * @param from 开始节点
     * @param to 结束节点
     */
    public void addEdge(@androidx.annotation.NonNull T from, @androidx.annotation.NonNull T to) {
        // Both ends must already be nodes in the graph, otherwise IllegalArgumentException is
        // thrown.
        if (!edges.containsKey(from) || !edges.containsKey(to)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> children = edges.get(from);
        if (children == null) {
            children = obtainList();
            edges.put(from, children);
        }
        // Duplicate edges are stored twice; the sort tolerates this because placed nodes are
        // skipped.
        children.add(to);
    }

    /**
     * 深度优先遍历节点的子节点，并在子节点之后加入排序结果
     *
     * @param node 节点
     * @param sortResult 排序结果
     * @param visiting 正在访问的节点
     */
    public final void visit(T node, ArrayList<T> sortResult, HashSet<T> visiting) {
        // ArrayList.contains is linear, so the sort's cost grows quadratically with the number of
        // nodes.
        if (sortResult.contains(node)) {
            return;
        }
        // Reaching a node that is still on the current depth-first path means the graph has a
        // cycle.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList<T> types = edges.get(node);
        if (types != null) {
            for (int i = 0, count = types.size(); i < count; ++i) {
                visit(types.get(i), sortResult, visiting);
            }
        }
        // The node is removed only after all its children are done, so a node reached through two
        // separate paths is not taken for a cycle.
        visiting.remove(node);
        sortResult.add(node);
    }
}
