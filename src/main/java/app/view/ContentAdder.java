package app.view;

public interface ContentAdder {
    /**
     * Adds the holder's container without a given z-order.
     */
    void add(ComponentHolder id);

    void add(ComponentHolder holder, Integer zOrder);
}
