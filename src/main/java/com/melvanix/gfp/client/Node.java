package com.melvanix.gfp.client;

/**
 * A server node (service endpoint) of the GFP session, known by its id: the port of a mapped or
 * unreachable node, or the node id of a lobby or game container. Equal ids are the same node.
 */
public final class Node {
    private final int id;

    public Node(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof Node && ((Node) o).id == id;
    }

    public int hashCode() {
        return id;
    }

    public String toString() {
        return "Node(" + id + ")";
    }
}
