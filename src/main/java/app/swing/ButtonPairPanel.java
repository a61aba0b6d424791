/*
 * Lays two buttons over a content panel inside a JLayeredPane, at the left edge and centred
 * vertically. Only one button is shown at a time, and clicking either one shows the other. All
 * sizes derive from the content panel's bounds captured at construction. setHeightFraction scales
 * this component, the layered pane and the content panel to a fraction of that captured height,
 * then recentres both buttons. Null layouts are used throughout, so every position and size is set
 * directly.
 */
package app.swing;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

public class ButtonPairPanel extends JComponent {

    private final JButton firstButton;
    private final JButton secondButton;
    private final JLayeredPane layeredPane;
    private final JPanel contentPanel;
    private final Rectangle bounds;

    public ButtonPairPanel(final JPanel contentPanel, final JButton firstButton, final JButton secondButton) {
        this.contentPanel = contentPanel;
        // Captured once. Later changes to the content panel's bounds are not followed, and every
        // height fraction is taken against this height.
        bounds = contentPanel.getBounds();
        this.firstButton = firstButton;
        this.secondButton = secondButton;

        // With a null layout, children keep exactly the bounds set on them.
        setLayout(null);

        layeredPane = new JLayeredPane();
        layeredPane.setLayout(null);
        layeredPane.setBounds(bounds);
        layeredPane.add(contentPanel, -100);
        layeredPane.add(firstButton, 0);
        layeredPane.add(secondButton, 0);

        add(layeredPane);

        setSize(layeredPane.getSize());
        // Overrides the size set just above and also moves this component to the content panel's
        // original location.
        setBounds(bounds);

        // The panel starts with the second button showing.
        this.firstButton.setVisible(false);
        this.secondButton.setVisible(true);

        // Uses each button's current height. getCenterY includes the bounds' y offset: for y 10,
        // height 200 and a button 40 high, the button's y is 110 - 20 = 90.
        placeButton(this.firstButton);
        placeButton(this.secondButton);

        installActionListeners();
    }

    private void placeButton(final JButton button) {
        button.setLocation(computeButtonLocation(button));
    }

    private Point computeButtonLocation(final JButton button) {
        return new Point(0, (int) (bounds.getCenterY() - (button.getHeight() / 2.0)));
    }

    private void installActionListeners() {
        // each button swaps over to the other one
        firstButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showSecondButton();
            }
        });
        secondButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showFirstButton();
            }
        });
    }

    public void showSecondButton() {
        secondButton.setVisible(true);
        firstButton.setVisible(false);
    }

    public void showFirstButton() {
        secondButton.setVisible(false);
        firstButton.setVisible(true);
    }

    public void addSecondButtonListener(final ActionListener listener) {
        secondButton.addActionListener(listener);
    }

    public void addFirstButtonListener(final ActionListener listener) {
        firstButton.addActionListener(listener);
    }

    /**
     * Example: captured height 200 and fraction 0.5 give height 100 for all three components. A
     * 40-high button then sits at y 50 - 20 = 30.
     */
    public void setHeightFraction(final double fraction) {
        applyHeightFraction(fraction);
        centerButtons();
    }

    /**
     * The width stays at this component's current width; the height product is truncated to an
     * int.
     */
    private void applyHeightFraction(final double fraction) {
        final int height = (int) (bounds.getHeight() * fraction);
        final Dimension dimension = new Dimension(getWidth(), height);
        setSize(dimension);
        layeredPane.setSize(dimension);
        contentPanel.setSize(dimension);
    }

    /**
     * Both values are y positions: half the content panel's current height minus half of each
     * button's height. Unlike the constructor, this ignores the bounds' y offset.
     */
    private void centerButtons() {
        final double half = contentPanel.getHeight() / 2.0;
        final int bottomButtonHeight = (int) (half - firstButton.getHeight() / 2.0);
        final int topButtonHeight = (int) (half - secondButton.getHeight() / 2.0);
        firstButton.setLocation(0, bottomButtonHeight);
        secondButton.setLocation(0, topButtonHeight);
    }
}
