package app.view;

public interface ContentAdder {
    /**
     * Takes the holder's container out again: the stack calls it to hide a panel.
     */
    void add(ComponentHolder id);

    void add(ComponentHolder holder, Integer zOrder);
}
