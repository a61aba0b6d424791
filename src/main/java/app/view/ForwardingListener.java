package app.view;

import app.layout2.ScalableLayer;

/**
 * Adds the modal panels of a HiddenComponentStack to an overlay layer, takes them out when the
 * stack hides them, and shows the layer while one of them is shown.
 */
public class ForwardingListener implements ContentAdder {
    private final ScalableLayer layer;

    public ForwardingListener(ScalableLayer layer) {
        this.layer = layer;
    }

    public void add(ComponentHolder holder) {
        layer.removeChild(holder.getContainer());
    }

    public void add(ComponentHolder holder, Integer zOrder) {
        layer.addChild(holder.getContainer());
    }

    /**
     * True while the layer is shown.
     */
    public boolean isEnabled() {
        return layer.isVisible();
    }

    /**
     * Shows the layer, which blocks the input to what lies below it.
     */
    public void close() {
        layer.show();
    }

    public void hide() {
        layer.hide();
    }

    public void reset() {
        layer.repaintLayer();
    }

    /**
     * Called when the stack closes: every panel leaves the layer.
     */
    public void refresh() {
        layer.clear();
    }
}
