package idle.timeout;

import app.layout2.InterpolationUtil;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import skin.AvatarSource;
import inactivity.InactivityPanel;
import skin.parse.PanelSkin;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * When the user is idle for a short time, a warning window displays with a count of the idle time,
 * relative to the time limit. The warning window is a panel with a single component:
 * the message window. This class simply adjusts the size and position of the message window as it
 * expands.
 */
public class IdleWarningWindow extends ImagePanel {

    private AvatarSource config;

    public IdleWarningWindow(ComponentFactory factory, AvatarSource config) {
        super(false, factory, new DefaultButtonFactory());
        this.config = config;
        setLayout(new BorderLayout());
        // buildPanel assigns messageLabel. It is the only assignment, so setMessage depends on
        // this running during construction.
        add(buildPanel(config.tableTemplate.inactivityTimeOut), BorderLayout.CENTER);
        // Stays hidden until an idle task or a client lock shows it.
        setVisible(false); // Hidden at start
        setBounds(getBounds2());
        centerContents();
    }

    @Override
    public void onFractionChanged(double fraction) {
        // Position and width follow the first, middle and last skin states as the fraction
        // changes.
        super.onFractionChanged(fraction);

        // <Position>
        setLocation(InterpolationUtil.interpolatePoint(
                new Point(config.tableTemplate.smallTable.inactivityTimeOut.position),
                new Point(config.tableTemplate.inactivityTimeOut.position),
                new Point(config.tableTemplate.largeTable.inactivityTimeOut.position),
                fraction
        ));
        // </Position>

        // <Size>
        double width = InterpolationUtil.interpolate(
                config.tableTemplate.smallTable.inactivityTimeOut.background.size.width,
                config.tableTemplate.inactivityTimeOut.background.size.width,
                config.tableTemplate.largeTable.inactivityTimeOut.background.size.width,
                fraction
        );
        // Height is not interpolated; it always uses the middle state's height, so only the width
        // changes.
        int height = config.tableTemplate.inactivityTimeOut.background.size.height;
        // Rounds to the nearest pixel, for example 120.5 becomes 121.
        setSize((int) Math.round(width), height);
        // </Size>
    }

    // <body>

    public JLabel messageLabel;

    /**
     * Sets the message text to the given value.
     */
    public void setMessage(String message) {
        messageLabel.setText(message);
    }

    private JPanel buildPanel(InactivityPanel c) {
        Rectangle rectangle = computeBounds(c);
        PanelSkin panel = c.background;
        JPanel entire = getComponentFactory().createColorBox(
                rectangle,
                panel.fillColor,
                panel.lineColor
        );
        // Contains all elements
        entire.setLayout(new BorderLayout());
        messageLabel = buildLabel(c);
        entire.add(messageLabel, BorderLayout.CENTER);
        return entire;
    }

    /**
     * Takes the origin from the skin position and the size from the background skin.
     */
    private java.awt.Rectangle computeBounds(InactivityPanel c) {
        Point point = c.position;
        PanelSkin panel = c.background;
        return new Rectangle(point.x, point.y, panel.size.width, panel.size.height);
    }

    private JLabel buildLabel(InactivityPanel c) {
        return getComponentFactory().createLabel(c.label);
    }

    // </body>
}
