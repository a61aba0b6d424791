/*
 * Indexes offered betting actions by their integer code in a TreeMap, so lookups and removals go
 * by code and iteration runs in ascending code order.
 */
package betting;

import poker.messages2.BettingAction;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Offered betting actions, keyed and ordered by their action type.
 */
class ActionSet {
    private Map actionsByType = new TreeMap();

    ActionSet(BettingAction[] actions) {
        for (int i = 0; i < actions.length; i++) {
            Integer typeKey = typeKeyOf(actions[i]);
            // A later action with the same code replaces an earlier one, so size counts distinct
            // codes, not array entries.
            actionsByType.put(typeKey, actions[i]);
        }
    }

    public boolean contains(int actionType) {
        return actionsByType.containsKey(toKey(actionType));
    }

    public void remove(int actionType) {
        actionsByType.remove(toKey(actionType));
    }

    public int size() {
        return actionsByType.size();
    }

    public Iterator iterator2() {
        return actionsByType.values().iterator();
    }

    private Integer toKey(int actionType) {
        return Integer.valueOf(actionType);
    }

    private Integer typeKeyOf(BettingAction action) {
        return Integer.valueOf(action.getValue());
    }
}
