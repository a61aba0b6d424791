/*
 * Filter that accepts exactly the skins whose removed flag is set.
 */
package app.model.convert;

import skin.parse.BaseSkin;

import util.collect.Filter;

public class ComponentFilter implements Filter {

    public boolean accepts(BaseSkin skin) {
        return skin.removed;
    }

    @Override
    public boolean test(Object obj) {
        // An object that is not a BaseSkin fails this cast with ClassCastException.
        return accepts((BaseSkin) obj);
    }
}
