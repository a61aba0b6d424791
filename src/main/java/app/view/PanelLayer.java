/*
 * Describes one view layer: its ComponentHolder, whether it is modal, its layered-pane z-order, a
 * VisibilityListener controller and a MessageFormatter. As a StateListener it maps setActive, show
 * and hide3 onto the visibility of the holder's container. dismiss, setVisible2 and dispose do
 * nothing. HiddenComponentStack reads isModal, getLayer, getZOrder and isControllerVisible to
 * decide how the layer is added and queued.
 */
package app.view;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.session2.Disposable;

import javax.swing.JLayeredPane;

public class PanelLayer implements Disposable, StateListener {
    /**
     * Higher values sit above lower ones in a JLayeredPane. ZORDER_MODAL equals
     * JLayeredPane.MODAL_LAYER, which is 200, so only ZORDER_350 lies above it.
     */
    public final static Integer ZORDER_1 = 1;
    public final static Integer ZORDER_2 = 2;
    public final static Integer ZORDER_3 = 3;
    public final static Integer ZORDER_7 = 7;
    public final static Integer ZORDER_4 = 4;
    public final static Integer ZORDER_6 = 6;
    public final static Integer ZORDER_5 = 5;

    public final static Integer ZORDER_9 = 9;
    public final static Integer ZORDER_10 = 10;
    public final static Integer ZORDER_12 = 12;
    public final static Integer ZORDER_15 = 15;
    public final static Integer ZORDER_30 = 30;
    public final static Integer ZORDER_40 = 40;
    public final static Integer ZORDER_MODAL = JLayeredPane.MODAL_LAYER;
    public final static Integer ZORDER_350 = 350;

    private VisibilityListener controller;
    private ComponentHolder layer;
    private boolean modal;
    private Integer zOrder;
    private MessageFormatter messages;

    /**
     * Defaults to a non-modal layer at ZORDER_10 with no holder.
     */
    public PanelLayer( MessageFormatter formatter ) {
        this(false, ZORDER_10, formatter);
    }

    public PanelLayer(boolean modal, Integer zOrder, MessageFormatter formatter ) {
        this(modal, zOrder, formatter, null);
    }
    /**
     * layer may be null here. setActive, show, hide3 and isShown dereference it, so setLayer must
     * be called before them.
     */
    public PanelLayer(boolean modal, Integer zOrder, MessageFormatter formatter,ComponentHolder layer) {
        this.modal = modal;
        this.zOrder = zOrder;
        this.messages = formatter;
        this.layer =layer;
    }


    public void setActive(boolean active) {
        layer.getContainer().setVisible(active);
    }


    public void dismiss() {

    }

    public void show() {
        layer.getContainer().setVisible(true);
    }


    public void hide3() {
        layer.getContainer().setVisible(false);
    }


    public void setVisible2(boolean visible) {
    }


    /**
     * Whether the container of the held ComponentHolder is visible.
     */
    public boolean isShown() {
        return layer.getContainer().isVisible();
    }


    public void setController(VisibilityListener controller) {
        this.controller = controller;
    }

    public VisibilityListener getController() {
        return controller;
    }

    public void setLayer(ComponentHolder layer) {
        this.layer = layer;
    }

    public ComponentHolder getLayer() {
        return layer;
    }

    /**
     * Unlike notifyController, this does not check for null, so a controller must be set first.
     */
    public boolean isControllerVisible() {
        return controller.isVisible();
    }

    public boolean isModal() {
        return modal;
    }

    public Integer getZOrder() {
        return zOrder;
    }




    public void notifyController() {
        if( controller != null ) {
            controller.onVisibilityChanged();
        }
    }


    public void dispose() {
    }

    /**
     * The arguments are passed through to the formatter unchanged.
     */
    public String formatMessage( final LocalizationKey key, Object... args ) {
        return messages.format(key, args);
    }

    public MessageFormatter getMessages() {
        return messages;
    }

}
