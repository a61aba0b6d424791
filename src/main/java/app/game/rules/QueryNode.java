/*
 * Forms a lookup tree in which each node has a GameOption as data, a sorted set of values and a
 * list of children. findValues walks down every child whose data matches one of the given options,
 * either directly or through wildcards such as ANY_GAME or ANY_LIMIT as GameOption.matches
 * decides. It then returns the union of the values of the leaves it reaches. Trees are extended
 * with addChild and addValues, and getChildByData and hasChildWithData look up existing branches.
 * EMPTY_NODE finds nothing and ignores additions.
 */
package app.game.rules;

import static app.game.rules.GameOption.*;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class QueryNode {

    private List children = new LinkedList();
    /**
     * Being a TreeSet, this keeps values sorted, so they must be mutually comparable. The Integer
     * constructor replaces it with a one-element set.
     */
    private Set values = new TreeSet();
    private GameOption data;

    public static final QueryNode EMPTY_NODE = new EmptyQueryNode();

    public QueryNode() {
    }

    public QueryNode(GameOption gdata) {
        this.data = gdata;
    }


    public QueryNode(Integer value, GameOption gdata) {
        this.values = new TreeSet();
        this.values.add(value);
        this.data = gdata;
    }


    public boolean hasChildren() {
        return !children.isEmpty();
    }


    /**
     * Unlike findValues, this ignores options and includes the values of inner nodes, not only
     * those of leaves.
     */
    public Set collectValues() {
        Set result = new TreeSet();
        if (this.values != null) {
            result.addAll(this.values);
        }

        for (Object child : children) {
            QueryNode currentChild = (QueryNode) child;
            result.addAll(currentChild.collectValues());
        }
        return result;
    }

    public Set getValues() {
        return values;
    }

    public boolean isLeaf() {
        return !this.hasChildren();
    }


    public GameOption getData() {
        return data;
    }

    public List getChildren() {
        return children;
    }

    public Set findValues(GameOption... args) {
        if (this.isLeaf()) {
            // A leaf returns its own set rather than a copy, so a caller adding to the result
            // changes the node.
            return this.getValues();
        } else {
            Set result = new TreeSet();
            for (Object child : children) {
                QueryNode currentChild = (QueryNode) child;
                // Every argument is passed down unchanged, so options can match at any depth in
                // any order. A child matched by two arguments is searched twice, and the TreeSet
                // absorbs the duplicates.
                for (GameOption arg : args) {
                    // Each wildcard branch needs both the argument to match the wildcard and the
                    // wildcard to match the child's data.
                    if (arg.matches(ANY_GAME) && ANY_GAME.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    } else if (arg.matches(ANY_OMAHA) && ANY_OMAHA.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    } else if (arg.matches(ANY_SEVEN_CARD_STUD) && ANY_SEVEN_CARD_STUD.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    } else if (arg.matches(ANY_SEATS) && ANY_SEATS.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    } else if (arg.matches(ANY_STAKES) && ANY_STAKES.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    }  else if (arg.matches(PM_ANY_STAKES) && PM_ANY_STAKES.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    }else if (arg.matches(ANY_LIMIT) && ANY_LIMIT.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    } else if (arg.matches(ANY_MONEY) && ANY_MONEY.matches(currentChild.getData())) {
                        result.addAll(currentChild.findValues(args));
                    } else if (currentChild.getData().equals(arg)) {
                        result.addAll(currentChild.findValues(args));
                    }
                }
            }
            return result;
        }
    }

    public void addChild(QueryNode node) {
        this.children.add(node);
    }


    /**
     * Compares leaf-ness, value sets as mutual subsets, and data. Children are not compared, so
     * two branches with different subtrees but equal values and data count as equal.
     */
    public boolean equals(Object o) {
        if (!(o instanceof QueryNode)) {
            return false;
        } else {
            QueryNode that = (QueryNode) o;

            if(isLeaf() != that.isLeaf()) {
                return false;
            }
            if(values.containsAll(that.getValues()) && that.getValues().containsAll(values)) {
                if(data == null ? that.getData() != null : !data.equals(that.getData())) {
                    return false;
                }
            } else {
                return false;
            }

        }
        return true;
    }

    public int hashCode() {
        int result = 0;
        result = 31 * result + ((this.values != null) ? this.values.hashCode() : 0);
        result = 31 * result + ((this.data != null) ? this.data.hashCode() : 0);
        return result;
    }

    public void addValues(Collection values) {
        this.values.addAll(values);
    }

    /**
     * Only data is compared, and each child's data calls equals, so children need non-null data.
     */
    public boolean hasChildWithData(QueryNode node) {
        for(Object o : this.children) {
            QueryNode child = (QueryNode) o;
            if(child.data.equals(node.getData())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first child whose data equals the argument, or null when none does.
     */
    public QueryNode getChildByData(GameOption data) {
        for(Object o : this.children) {
            QueryNode child = (QueryNode) o;
            if(child.data.equals(data)) {
                return child;
            }
        }
        return null;
    }


    public String toString() {
        return String.format("QueryNode<data:%s>", String.valueOf(this.data));
    }
}
