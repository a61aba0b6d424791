package gfp.net;

import com.melvanix.gfp.client.Connection;

final class ServiceTarget {
    private final String name;
    private final Connection target;

    ServiceTarget(String name, Connection target) {
        this.name = name;
        this.target = target;
    }

    String getName() {
        return name;
    }

    Connection getTarget() {
        return target;
    }
}
