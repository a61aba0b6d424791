/*
 * Immutable pair of a service name and the Node it is addressed to.
 */
package gfp.net;

import com.melvanix.gfp.client.Node;

final class ServiceTarget {
    private final String name;
    private final Node target;

    ServiceTarget(String name, Node target) {
        this.name = name;
        this.target = target;
    }

    String getName() {
        return name;
    }

    Node getTarget() {
        return target;
    }
}
