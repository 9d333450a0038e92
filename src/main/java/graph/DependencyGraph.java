/*
 * Directed graph that orders nodes so each comes after everything it has edges to. Nodes must be
 * added before edges; each node's list of edge targets stays null until its first edge and is
 * recycled through a pool on clear. topologicalSort refills and returns one shared list, valid
 * only until the next sort.
 */
package graph;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;

public final class DependencyGraph<T> {
    /**
     * Holds up to 10 emptied edge lists for reuse by addEdge.
     */
    private final Pools.SimplePool<ArrayList<T>> pool;
    private final SimpleArrayMap<T, ArrayList<T>> adjacency;
    private final ArrayList<T> result;
    private final HashSet<T> visiting;

    public DependencyGraph() {
        pool = new Pools.SimplePool<>(10);
        adjacency = new SimpleArrayMap<>();
        result = new ArrayList<>();
        visiting = new HashSet<>();
    }

    // Depth-first visit; a node met again while still on the path means a cycle
    private void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
        // A node already placed is skipped, so shared targets and duplicate edges are emitted
        // once.
        if (sorted.contains(node)) return;
        if (visited.contains(node)) throw new RuntimeException("This graph contains cyclic dependencies");
        visited.add(node);
        ArrayList<T> neighbors = adjacency.getOrDefault(node, null);
        if (neighbors != null) {
            for (int i = 0, n = neighbors.size(); i < n; i++) {
                visit(neighbors.get(i), sorted, visited);
            }
        }
        visited.remove(node);
        // Post-order: with edges a to b and b to c, visiting a adds c, then b, then a.
        sorted.add(node);
    }

    public final void addEdge(T from, T to) {
        // Throws for an unknown endpoint, so the map's keys are always the full node set.
        if (!adjacency.containsKey(from) || !adjacency.containsKey(to)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> list = adjacency.getOrDefault(from, null);
        if (list == null) {
            // A list from pool.acquire is reused when one is given. A null falls back to a new list.
            list = (ArrayList<T>) pool.acquire();
            if (list == null) list = new ArrayList<>();
            adjacency.put(from, list);
        }
        // Duplicates are not checked; adding the same edge twice stores it twice.
        list.add(to);
    }

    public final void addNode(T node) {
        if (!adjacency.containsKey(node)) {
            adjacency.put(node, null);
        }
    }

    public final void clear() {
        // Edge lists are emptied and passed to pool.release before the map is cleared.
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> list = adjacency.valueAt(i);
            if (list != null) {
                list.clear();
                // SimplePool keeps at most 10 lists; release drops any extras once it is full.
                pool.release(list);
            }
        }
        adjacency.clear();
    }

    /**
     * Returns the live internal list, or null for a node with no edges or not in the graph.
     */
    public final List getDependencies(T node) {
        return adjacency.getOrDefault(node, null);
    }

    public final List<T> getDependents(T node) {
        List<T> result = null;
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> list = adjacency.valueAt(i);
            if (list != null && list.contains(node)) {
                if (result == null) result = new ArrayList<>();
                result.add(adjacency.keyAt(i));
            }
        }
        // Null, not an empty list, when no node has an edge to node.
        return result;
    }

    public final ArrayList<T> topologicalSort() {
        result.clear();
        visiting.clear();
        for (int i = 0, n = adjacency.size(); i < n; i++) {
            T node = adjacency.keyAt(i);
            visit(node, result, visiting);
        }
        return result;
    }

    public final boolean isDependency(T node) {
        for (int i = 0, n = adjacency.size(); i < n; i++) {
            ArrayList<T> list = adjacency.valueAt(i);
            if (list != null && list.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final boolean containsNode(T node) {
        return adjacency.containsKey(node);
    }
}
