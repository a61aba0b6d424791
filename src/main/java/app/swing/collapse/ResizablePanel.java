package app.swing.collapse;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Stacks collapsible panels from top to bottom over its width. The last open panel takes the room
 * the others leave; when the room is short, open panels give up height from the bottom up, down
 * to their headers. Dragging a panel's header moves the edge to the panel above; when the drag
 * ends the property USER_CONFIRMED_SIZE is fired.
 */
public class ResizablePanel extends JPanel implements ResizableContainer {

    private final List panels = new ArrayList();

    public ResizablePanel(int width, int height) {
        super(null);
        setOpaque(false);
        setSize(width, height);
    }

    public void addComponent(CollapsiblePanel panel) {
        panels.add(panel);
        add(panel);
        EdgeDrag drag = new EdgeDrag(panels.size() - 1);
        panel.getHeader().addMouseListener(drag);
        panel.getHeader().addMouseMotionListener(drag);
        layoutPanels();
    }

    @Override
    public void layoutPanels() {
        int count = panels.size();
        int[] heights = new int[count];
        int total = 0;
        int lastOpen = -1;
        for (int i = 0; i < count; i++) {
            CollapsiblePanel panel = (CollapsiblePanel) panels.get(i);
            heights[i] = panel.getWantedHeight();
            total += heights[i];
            if (panel.isExpanded()) {
                lastOpen = i;
            }
        }
        int room = getHeight() - total;
        if (room > 0 && lastOpen >= 0) {
            heights[lastOpen] += room;
        }
        for (int i = count - 1; i >= 0 && room < 0; i--) {
            CollapsiblePanel panel = (CollapsiblePanel) panels.get(i);
            int spare = panel.isExpanded() ? heights[i] - panel.getHeader().getHeight() : 0;
            int cut = Math.min(spare, -room);
            heights[i] -= cut;
            room += cut;
        }
        int y = 0;
        for (int i = 0; i < count; i++) {
            ((Component) panels.get(i)).setBounds(0, y, getWidth(), heights[i]);
            y += heights[i];
        }
        revalidate();
        repaint();
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        layoutPanels();
    }

    /**
     * Drags the upper edge of the panel at the index, which is the lower edge of the panel above.
     */
    private class EdgeDrag extends MouseAdapter {
        private final int index;
        private int lastY;

        EdgeDrag(int index) {
            this.index = index;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            lastY = e.getYOnScreen();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            if (index == 0) {
                return;
            }
            CollapsiblePanel above = (CollapsiblePanel) panels.get(index - 1);
            if (!above.isExpanded()) {
                return;
            }
            above.setWantedHeight(above.getHeight() + e.getYOnScreen() - lastY);
            lastY = e.getYOnScreen();
            layoutPanels();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (index > 0) {
                firePropertyChange("USER_CONFIRMED_SIZE", false, true);
            }
        }
    }
}
