package util;

import java.util.List;

/**
 * A value object whose identity is the list of its components: Equality and HashCodes compare
 * and hash it through that list.
 */
public interface ChipCollection {
    List getComponents();
}
