package app.view;

import app.layout2.ContainerLayout;

/**
 * Adds the non-modal panels of a HiddenComponentStack to a container layout, and takes them out
 * when the stack hides them.
 */
public class DelegatingListener implements ContentAdder {
    private final ContainerLayout layout;

    public DelegatingListener(ContainerLayout layout) {
        this.layout = layout;
    }

    public void add(ComponentHolder holder) {
        layout.removeChild(holder.getContainer());
    }

    public void add(ComponentHolder holder, Integer zOrder) {
        layout.addChild(holder.getContainer(), zOrder);
    }

    /**
     * Called when the stack closes: every panel leaves the layout.
     */
    public void release() {
        layout.clear();
    }

    /**
     * Called when no modal panel is left to show.
     */
    public void close() {
        layout.revalidate();
    }
}
