package app.view;

import app.layout2.FractionListener;
import app.messages.MessageFormatter;
import app.model.convert.ModelConverter;
import app.ui.actions.ButtonFactory;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel without layout manager that offers layout helpers, an optional scaled background image
 * and access to the messages and converter of its component factory.
 */
public class ImagePanel extends JPanel implements ComponentHolder, FractionListener {
    /** Provides the messages and the converter for this panel */
    private ComponentFactory componentFactory;

    private ButtonFactory buttonFactory;

    /** Provides the optional background image */
    private Image image;

    /** Indicates whether the image is drawn through a grayscale buffer */
    private boolean buffered = false;

    /** The scale factor applied to the background image */
    private double scale = 1.0;

    /** Indicates whether the background image is scaled by the scale factor */
    private boolean scaled = true;

    /** Optional image offset, if image should not start from (0,0) */
    private Point offset;


    /**
     * The null layout manager means children keep the bounds given through setBounds. The image
     * offset starts at (0,0).
     */
    public ImagePanel(ComponentFactory componentFactory, ButtonFactory buttonFactory) {
        super(null, true);
        this.componentFactory = componentFactory;
        this.buttonFactory = buttonFactory;
        this.offset = new Point(0,0);
    }

    public ImagePanel(boolean isDoubleBuffered, ComponentFactory componentFactory, ButtonFactory buttonFactory) {
        this(componentFactory, buttonFactory);
        // Double buffering is always switched off here. The flag only sets opacity.
        setDoubleBuffered(false);
        setOpaque(isDoubleBuffered);
    }

    public ImagePanel(ComponentFactory componentFactory) {
        this(componentFactory, new DefaultButtonFactory());
    }

    public ImagePanel(boolean isDoubleBuffered, ComponentFactory componentFactory) {
        this(isDoubleBuffered, componentFactory, new DefaultButtonFactory());
    }

    public ComponentFactory getComponentFactory() {
        return componentFactory;
    }

    public ButtonFactory getButtonFactory() {
        return buttonFactory;
    }

    public Container getContainer() {
        return this;
    }

    /** Get the bounds enclosing all child components */
    public Rectangle getBounds2() {
        return childrenBounds(this);
    }

    //----------------------------------------------------------------------------------------------
    // Some convenient layout aware utility functionality
    //----------------------------------------------------------------------------------------------
    public static Rectangle childrenBounds(Container container) {
        // Starting values of 2000 and 0 bound the search. Children that lie wholly beyond 2000
        // still report a minimum of 2000. With no children the result is (2000, 2000) with width
        // and height -2000.
        double minX = 2000;
        double minY = 2000;
        double maxY = 0;
        double maxX = 0;

        Component[] components = container.getComponents();
        for( final Component component : components ) {
            Rectangle bounds = component.getBounds();
            maxX = Math.max( bounds.getMaxX(), maxX );
            maxY = Math.max( bounds.getMaxY(), maxY );
            minX = Math.min( bounds.getMinX(), minX );
            minY = Math.min( bounds.getMinY(), minY );
        }
        // The maximum edge is exclusive. A child from x 10 to maxX 60 gives width 50.
        Rectangle overallBounds = new Rectangle(
                (int)minX,
                (int)minY,
                (int)(maxX - minX),
                (int)(maxY - minY)
        );
        return overallBounds;
    }

    /** Get the container's location together with the maximum end-point coordinates of its children */
    public static Rectangle boundsFromOrigin(Container container) {
        // Width and height are the largest child end points, not differences. Children ending at x
        // 120 give width 120 whatever their start. With no children the size is 0 x 0.
        double maxY = 0;
        double maxX = 0;
        Component[] components = container.getComponents();
        for( final Component component : components ) {
            Rectangle bounds = component.getBounds();
            maxX = Math.max( bounds.getMaxX(), maxX );
            maxY = Math.max( bounds.getMaxY(), maxY );
        }
        // The location is the container's own location in its parent, not derived from the
        // children.
        int x = container.getX();
        int y = container.getY();
        return new Rectangle( x, y, (int)maxX, (int)maxY );
    }

    /** Moves all children of this panel by the negative of the panel's position */
    public void centerContents() {
        shiftChildrenToOrigin(this);
    }

    public void addCentered(JComponent component) {
        // This uses the component's current size, so that size must be set before the call.
        // Integer division rounds toward zero: a 101 px wide component in a 300 px panel gets x
        // 99. A component larger than the panel gets a negative offset.
        int x = (getWidth()-component.getWidth())/2;
        int y = (getHeight()-component.getHeight())/2;
        component.setBounds(
                x,
                y,
                component.getWidth(),
                component.getHeight()
        );
        this.add(component);
    }

    /** Moves all children of the container by the negative of the container's position. */
    public static void shiftChildrenToOrigin(Container container) {
        // This subtracts the container's location in its parent. With the container at (40,30), a
        // child at (50,35) moves to (10,5). Each call shifts the children again.
        int dx = (int)container.getBounds().getX();
        int dy = (int)container.getBounds().getY();

        Component[] components = container.getComponents();
        for( final Component component : components ) {
            Rectangle bounds = component.getBounds();
            component.setLocation(
                    (bounds.x - dx),
                    (bounds.y - dy) );
        }
    }

    //----------------------------------------------------------------------------------------------
    // Background image painting
    //----------------------------------------------------------------------------------------------
    public void setImage(Image image) {
        this.image = image;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if( image != null ) {
            int width = image.getWidth(null);
            int height = image.getHeight(null);
            if( scaled ) {
                // Math.ceil rounds fractional sizes up. A 101 px image at scale 0.5 is drawn 51 px
                // wide.
                width = (int)Math.ceil(width*getScale());
                height = (int)Math.ceil(height*getScale());
            }
            if( buffered ) {
                BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
                Graphics2D g2d = (Graphics2D)img.getGraphics();
                g2d.drawImage(image, 0, 0, width, height, null);
                g2d.dispose();
                g.drawImage( img, offset.x, offset.y, width, height, null );
            } else {
                g.drawImage( image, offset.x, offset.y, width, height, null );
            }
        }
    }

    /** Starting position of the background image */
    public void setOffset(Point point) {
        this.offset = point;
    }


    //----------------------------------------------------------------------------------------------
    // Scale handling
    //----------------------------------------------------------------------------------------------
    public void onFractionChanged(double newFraction) {
        // The scale is only stored. Nothing repaints here, so the new size appears on the next
        // paint.
        this.scale = newFraction;
    }

    public double getScale() {
        return scale;
    }

    //----------------------------------------------------------------------------------------------
    // convenience methods for component management
    //----------------------------------------------------------------------------------------------
    public void addComponents(Component... components ) {
        for( final Component component : components ) {
            this.add(component);
        }
    }

    public void addAndRaise(Component component) {
        this.add(component);
        // Swing paints z-order index 0 last, so the component ends up above its siblings.
        raiseComponent(component);
    }

    public void raiseComponent(Component component) {
        setComponentZOrder(component, 0);
    }

    public void setScaled(boolean scaled) {
        this.scaled = scaled;
    }

    protected MessageFormatter getMessages() {
        // Requires a non-null component factory.
        return this.componentFactory.getContext();
    }

    protected ModelConverter getConverter() {
        return this.componentFactory.getConverter();
    }
}
