/*
 * Header bar for a collapsible table panel: a fixed-size strip with the title in the centre and
 * two picture buttons on the right. Its height comes from the background image. Size, preferred,
 * minimum and maximum sizes are all set to the same value, so layouts cannot stretch it. The
 * minimize-skinned button calls minimize, and the maximize-skinned button calls restore, on the
 * Foldable passed to setListener.
 */
package ui.table3;

import app.model.convert.ModelConverter;
import app.swing.WrappingLabel;
import app.swing.collapse.DisplayState;
import app.swing.collapse.Foldable;
import app.swing.collapse.PanelHeader;
import app.ui.actions.ComponentFactory;
import app.window.WindowFrame;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import skin.parse.BaseSkin;

public class TablePanel extends JPanel implements PanelHeader {

  private JButton expandButton;

  private JButton collapseButton;

  /**
   * Package-visible so the two button listeners can read it when a button is clicked; it stays
   * null until setListener runs.
   */
  Foldable listener;

  private WrappingLabel titleLabel;

  public TablePanel(String title, ComponentFactory context, WindowFrame resources, int width) {
    // Null layout: children are placed only by their explicit sizes and locations.
    setLayout(null);

    Dimension size =
        new Dimension(width, (int) ModelConverter.imageSize((Image) resources.background.image).getHeight());
    setSize(size);
    setPreferredSize(size);
    setMinimumSize(size);
    setMaximumSize(size);

    JPanel mainPanel =
        context.createThreePartPanel(resources.left.image, resources.background.image,
            resources.background.image, new Rectangle(new Point(0, 0), size), new BaseSkin(
                new Point(0, 0)));
    mainPanel.setLayout(new BorderLayout());

    titleLabel = context.createTextLabelComponent(resources.label);
    titleLabel.setText(title);
    mainPanel.add(titleLabel, BorderLayout.CENTER);

    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(null);

    collapseButton = context.createPictureButton(resources.minimizeButton);

    expandButton = context.createPictureButton(resources.maximizeButton);

    // Both buttons sit at the same spot; setState keeps at most one of them visible.
    expandButton.setLocation(new Point(0, 0));

    collapseButton.setLocation(new Point(0, 0));

    buttonPanel.add(expandButton);
    buttonPanel.add(collapseButton);
    // The button panel is sized to one button, because the two overlap.
    buttonPanel.setPreferredSize(expandButton.getSize());
    buttonPanel.setOpaque(false);

    mainPanel.add(buttonPanel, BorderLayout.EAST);

    add(mainPanel);

    // The collapse button gets the minimizing listener and the expand button the restoring one.
    collapseButton.addActionListener(new ExpandListener(this));
    expandButton.addActionListener(new CollapseListener(this));
  }

  @Override
  public void setListener(Foldable foldable) {
    this.listener = foldable;
  }

  @Override
  public void setState(DisplayState state) {
    // MINIMIZED shows only the expand button, OPEN only the collapse button, and STATIC neither.
    // Any other state leaves the buttons as they are.
    switch (state) {
      case MINIMIZED:
        collapseButton.setVisible(false);
        expandButton.setVisible(true);
        break;

      case OPEN:
        collapseButton.setVisible(true);
        expandButton.setVisible(false);
        break;

      case STATIC:
        collapseButton.setVisible(false);
        expandButton.setVisible(false);
        break;
    }
  }

  @Override
  public JComponent getComponent() {
    return this;
  }

  @Override
  public void setTitle(String title) {
    titleLabel.setText(title);
  }

}
