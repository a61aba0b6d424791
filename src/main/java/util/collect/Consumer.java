/*
 * Callback that receives one value at a time, as forEach passes each list element.
 */
package util.collect;

public interface Consumer {
    void accept(Object value);
}
