/*
 * Shows an auto-post checkbox with an all-tables button beside it, and reports clicks to a string
 * listener as CLICK or ALL_TABLES_CLICK. layoutControls builds both controls and records the
 * panel's starting bounds. Later scale changes resize the width from those bounds and keep the
 * height. The owning panel sets the checkbox state and shows or hides the all-tables button.
 */
package app.table4;

import app.layout2.Interval;
import app.layout2.IntervalMapper;
import app.layout2.InterpolationUtil;
import app.logging.Log;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import skin.parse.ButtonSkin;
import ui.toggle.ToggleButton;

public class AutoPostCheckBoxPanel extends ImagePanel implements ActionListener {

    /**
     * The two ranges build widthScaler, which maps the scale before the scale drives the width
     * interpolation.
     */
    private static final Interval NARROW_RANGE = new Interval(0.65, 0.87);
    private static final Interval WIDE_RANGE = new Interval(0.65, 1.0);
    StringListener listener;
    private JCheckBox autoPostCheckBox;
    private JButton allTablesButton;
    private Rectangle originalBounds;
    private IntervalMapper widthScaler = new IntervalMapper(NARROW_RANGE, WIDE_RANGE);

    public AutoPostCheckBoxPanel(ComponentFactory skin) {
        super(skin);
    }


    public void layoutControls(ToggleButton autoPostBlindsToggleButton, ButtonSkin allTablesButtonSkin) {
        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        setLayout(gridBagLayout);

        setOpaque(false);

        autoPostCheckBox = getComponentFactory().createToggleCheckBox(autoPostBlindsToggleButton);
        autoPostCheckBox.addActionListener(this);

        gridBagConstraints.gridx = 0;
        // Column 0 takes all the spare width and stretches the checkbox across it.
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(autoPostCheckBox, gridBagConstraints);

        allTablesButton = getComponentFactory().createLayeredButton(allTablesButtonSkin);
        // Pinning the minimum size to the current size keeps GridBagLayout from shrinking the
        // button when the panel narrows.
        allTablesButton.setMinimumSize(allTablesButton.getSize());
        allTablesButton.addActionListener(this);
        // The same constraints object is reused, so gridy stays 0 and the button shares the
        // checkbox's row in column 1 at its own size.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = GridBagConstraints.LAST_LINE_END;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        add(allTablesButton, gridBagConstraints);
        // The panel takes the checkbox's size and the toggle template's position.
        setSize(autoPostCheckBox.getSize());
        setLocation(autoPostBlindsToggleButton.position);

        // Taken after size and location are set. computeWidth reads it, so layoutControls must run
        // before onFractionChanged.
        originalBounds = getBounds();
    }


    public void setChecked(boolean selected) {
        autoPostCheckBox.setSelected(selected);
    }

    public boolean isChecked() {
        return autoPostCheckBox.isSelected();
    }

    public void setListener(StringListener listener) {
        this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String eventMessage = "CLICK";
        // Any source other than the all-tables button, which here means the checkbox, reports
        // CLICK. The listener must be set before the first click.
        if (event.getSource().equals(allTablesButton)) {
            eventMessage = "ALL_TABLES_CLICK";
        }
        listener.accept(eventMessage);
    }

    public void setAllTablesVisible(boolean allPlayers) {
        Log.getInstance().debug(this, "All tables button visible: " + allPlayers);
        allTablesButton.setVisible(allPlayers);
    }

    @Override
    public void onFractionChanged(double scale) {
        super.onFractionChanged(scale);
        // Only the width changes; the current height is kept.
        setSize(computeWidth(scale), getHeight());
        revalidate();
    }

    private int computeWidth(double scale) {
        // interpolate receives 40% of the original width, then the original width twice, then the
        // scale mapped through widthScaler. For an original width of 200, the first value is 80.
        return (int) InterpolationUtil.interpolate(originalBounds.getWidth() * 0.4, originalBounds.getWidth(), originalBounds.getWidth(), widthScaler.map(scale));
    }
}
