/*
 * Adds panel layers through a ContentAdder and queues modal panels that become visible while
 * another panel's controller is visible. show adds each container hidden. Modal containers go into
 * hiddenMap with this object as their listener, and non-modal ones share one HiddenStackListener.
 * When a watched modal container shows, componentShown either closes the controller or hides the
 * container again and appends it to hiddenStack. When one hides, restoreNext shows the head of the
 * queue, or, with the queue empty, may hide the controller and closes the owner. A null owner or
 * controller is taken from the first adder passed to show, which must then implement the matching
 * listener type or the cast throws ClassCastException.
 */
package app.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps modal panels shown one at a time: a modal panel that becomes visible while another
 * modal controller is visible is hidden again and queued, and the next queued component is
 * shown again when a watched component is hidden.
 */
public class HiddenComponentStack implements ComponentListener {
    /**
     * Set by the constructor or, when null, from the adder of the next non-modal show; close sets
     * it to null, and hide calls owner.add without a null check, so hide needs an owner.
     */
    DelegatingListener owner;
    private ForwardingListener controller;
    /**
     * Maps each modal container passed to show to its PanelLayer, even when connect is false;
     * componentShown looks the layer up by the event's component.
     */
    private HashMap hiddenMap = new HashMap();
    /**
     * Used as a FIFO queue: add appends and poll takes the head, so containers come back in the
     * order they were queued. The contains check in componentShown keeps each container in it at
     * most once.
     */
    LinkedList hiddenStack = new LinkedList();

    /**
     * Created on the first non-modal show and shared by every non-modal container after that.
     */
    private HiddenStackListener listener;

    public HiddenComponentStack(DelegatingListener owner, ForwardingListener controller) {
        this.owner = owner;
        this.controller = controller;
    }

    /**
     * Requires a non-null owner. Afterwards owner is null, so the next non-modal show makes its
     * adder the new owner.
     */
    public void close() {
        this.owner.release();
        this.owner = null;
        this.controller.refresh();

        this.hiddenMap.clear();
        this.hiddenStack.clear();
    }


    public void show(PanelLayer panel, ContentAdder adder ) {
        show(panel, adder, true);
    }

    /**
     * With connect false the container is added without a listener, so later visibility changes to
     * it are not tracked here.
     */
    public void show(PanelLayer panel, ContentAdder adder, boolean connect) {

        if( panel.isModal() ) {
            if( this.controller==null ) {
                this.controller = (ForwardingListener) adder;
            }

            final ComponentHolder holder = panel.getLayer();
            // The container is hidden before it is handed to the adder, so it enters hidden, and a
            // later setVisible(true) is a real change that reaches componentShown.
            holder.getContainer().setVisible(false);
            adder.add(holder, panel.getZOrder());

            if( connect ) {
                holder.getContainer().addComponentListener(this);
            }
            hiddenMap.put( holder.getContainer(), panel );
        } else {
            if( owner == null ) {
                this.owner = (DelegatingListener) adder;
            }

            final ComponentHolder holder = panel.getLayer();
            final Container component = holder.getContainer();
            component.setVisible(false);

            if( listener==null ) {
                listener = new HiddenStackListener(this);
            }

            if(connect) {
                component.addComponentListener(listener);
            }
            adder.add( holder, panel.getZOrder());
        }
    }

    public void componentResized(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    /**
     * A disabled controller is reset and closed whatever the component. Otherwise the layer of the
     * shown component is compared against every mapped layer.
     */
    public void componentShown(ComponentEvent e) {
        final Component component = e.getComponent();
        if( controller.isEnabled() ) {
            final PanelLayer layer = (PanelLayer)hiddenMap.get(component);
            boolean otherControllerExists = false;
            for( final Iterator i = hiddenMap.values().iterator(); i.hasNext(); ) {
                final PanelLayer controller = (PanelLayer)i.next();
                // Compares by reference. For a component missing from the map, layer is null and
                // every entry counts as a different controller.
                final boolean differentController = controller!= layer;
                if( controller.isControllerVisible() && differentController ) {
                    otherControllerExists = true;
                    break;
                }
            }

            if( !otherControllerExists ) {
                controller.close();
            } else {
                // Only the first registered listener is detached while the component is hidden and
                // attached again afterwards; any further listeners stay attached.
                if( component.getComponentListeners()!=null && component.getComponentListeners().length>0 ) {
                    final ComponentListener listener = component.getComponentListeners()[0];
                    component.removeComponentListener(listener);
                    component.setVisible(false);
                    component.addComponentListener(listener);
                } else {
                    component.setVisible(false);
                }

                if( !hiddenStack.contains(component) ) {
                    hiddenStack.add(component);
                }
            }
        } else {
            this.controller.reset();
            this.controller.close();
        }
    }

    public void componentHidden(ComponentEvent e) {
        restoreNext( e.getComponent() );
    }

    private void restoreNext(Component component) {
        // When nothing is queued, the owner, if still set, is closed, and the controller is hidden
        // unless another modal panel is shown: one that showed while the hidden one was closing.
        if( hiddenStack.isEmpty() ) {
            boolean otherShown = false;
            for( final Iterator i = hiddenMap.keySet().iterator(); i.hasNext(); ) {
                final Component shown = (Component)i.next();
                // There is no break, so the scan runs to the end, but the result is the same once
                // a visible one is found.
                if( shown != component && shown.isVisible() ) {
                    otherShown = true;
                }
            }
            if( !otherShown ) {
                controller.hide();
            }
            if( owner != null ) {
                this.owner.close();
            }
        } else {
            // Hiding a container that is itself still queued does not advance the queue. Because
            // the queue is not empty here, poll never returns null.
            if( !hiddenStack.contains( component ) ) {
                // make the next from the stack visible again
                final Component next = (Component) hiddenStack.poll();
                if( next.getComponentListeners()!=null && next.getComponentListeners().length>0 ) {
                    // detach the first listener while showing the component, then attach it again
                    final ComponentListener listener = next.getComponentListeners()[0];
                    next.removeComponentListener(listener);
                    next.setVisible(true);
                    next.addComponentListener(listener);
                } else {
                    next.setVisible(true);
                }
                controller.close();
            }
        }
    }

    /**
     * Each element must be a PanelLayer or the cast throws ClassCastException; the layers are
     * hidden in list order.
     */
    public void hideAll(List panels) {
        for( final Iterator i= panels.iterator(); i.hasNext(); ) {
            final PanelLayer layer = (PanelLayer)i.next();
            this.hide( layer );
        }
    }

    public void hide(PanelLayer panel) {
        this.hide(panel.getLayer(), panel.isModal());
    }

    /**
     * Modal path: if the container is still visible, restoreNext runs with it first, which
     * advances the queue or may hide the controller and close the owner. Only after that is the
     * holder passed to owner.add.
     */
    public void hide( ComponentHolder holder, boolean modal ) {
        if( modal ) {
            this.hiddenMap.remove(holder);
            this.hiddenStack.remove(holder);

            if( holder.getContainer().isVisible() ) {
                this.restoreNext(holder.getContainer());
            }

            this.owner.add(holder);
        } else {
            owner.add(holder);
        }
    }

}
