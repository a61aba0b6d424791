/*
 * Holds an untyped list of items with a LevelUpType setting. Both are set once in the constructor
 * and read back through getters.
 */
package app.levelup;

import java.util.List;

public class LevelUpConfig {
    private List items;
    private LevelUpType setting;

    public LevelUpConfig(List items, LevelUpType setting) {
        this.items = items;
        this.setting = setting;
    }

    public List getItems() {
        return items;
    }

    public LevelUpType getSetting() {
        return setting;
    }
}
