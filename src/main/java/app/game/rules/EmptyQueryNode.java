/*
 * Acts as a query node that finds nothing. findValues returns a new empty set, additions are
 * ignored, and the node equals only itself.
 */
package app.game.rules;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

final class EmptyQueryNode extends QueryNode {
    public Set findValues(GameOption... args) {
        return new TreeSet();
    }

    public void addChild(QueryNode node) {

    }

    public void addValues(Collection values) {

    }

    public boolean equals(Object o) {
        return this == o;
    }
}
