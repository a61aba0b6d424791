package app.swing.collapse;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A header over a content component. The header's buttons fold the panel to its header and open
 * it again; a pinned panel stays open. The container it sits in gives it its height.
 */
public class CollapsiblePanel extends JPanel implements Foldable, PropertyChangeListener {

    private final PanelHeader header;
    private final JComponent content;
    private final ResizableContainer container;
    private final List listeners = new ArrayList();
    private DisplayState state;
    private int height;
    private int minimizedHeight;
    private int expandedHeight;

    public CollapsiblePanel(PanelHeader header, JComponent content, ResizableContainer container, boolean pinned) {
        super(new BorderLayout());
        this.header = header;
        this.content = content;
        this.container = container;
        add(header.getComponent(), BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
        height = header.getComponent().getHeight() + content.getHeight();
        header.setListener(this);
        setState(pinned ? DisplayState.STATIC : DisplayState.OPEN);
    }

    private void setState(DisplayState state) {
        this.state = state;
        content.setVisible(state != DisplayState.MINIMIZED);
        header.setState(state);
    }

    public void addListener(PanelListener listener) {
        listeners.add(listener);
    }

    @Override
    public void minimize() {
        setState(DisplayState.MINIMIZED);
        container.layoutPanels();
        for (Object listener : listeners) {
            ((PanelListener) listener).onMinimized();
        }
    }

    @Override
    public void restore() {
        setState(DisplayState.OPEN);
        container.layoutPanels();
        for (Object listener : listeners) {
            ((PanelListener) listener).onRestored();
        }
    }

    /**
     * The container fires this when the user has finished resizing its panels.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        for (Object listener : listeners) {
            ((PanelListener) listener).onResized();
        }
    }

    public boolean isExpanded() {
        return state != DisplayState.MINIMIZED;
    }

    public void setTitle(String title) {
        header.setTitle(title);
    }

    public JComponent getHeader() {
        return header.getComponent();
    }

    public void setRestoreSize(Dimension size) {
        height = size.height;
    }

    public void setMinimizedHeight(int minimizedHeight) {
        this.minimizedHeight = minimizedHeight;
    }

    public void setExpandedHeight(int expandedHeight) {
        this.expandedHeight = expandedHeight;
    }

    /**
     * The height the panel asks for: its header alone (or the minimized height) when folded, else
     * its open height, no more than the expanded height when one is set.
     */
    public int getWantedHeight() {
        int headerHeight = header.getComponent().getHeight();
        if (!isExpanded()) {
            return Math.max(headerHeight, minimizedHeight);
        }
        int wanted = Math.max(headerHeight, height);
        return expandedHeight > 0 ? Math.min(wanted, expandedHeight) : wanted;
    }

    /**
     * Sets the open height, as the user drags the panel's lower edge.
     */
    public void setWantedHeight(int height) {
        this.height = Math.max(header.getComponent().getHeight(), height);
    }
}
