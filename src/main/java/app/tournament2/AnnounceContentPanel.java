/*
 * Draws the tournament announcement dialog. layoutDialog sizes it to the skin's background image
 * and adds the title, the tournament description, a seated notice, a changing message line and an
 * OK button. The OK button reports ACTION_BUTTON_CLICKED to the StringListener, and each fraction
 * change repositions the panel between the skin's dialog positions.
 */
package app.tournament2;

import app.layout2.InterpolationUtil;
import app.messages.LocalizationKey;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import skin.AvatarSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JLabel;
import ui.tourseated.TourSeatedPanel;

public class AnnounceContentPanel extends ImagePanel implements ActionListener {

    private StringListener listener;
    private JLabel messageLabel;
    private AvatarSource tableConfig;

    public AnnounceContentPanel(StringListener controller, ComponentFactory factory) {
        super(factory, new DefaultButtonFactory());
        setScaled(false);
        this.listener = controller;
    }

    /**
     * Must run before setMessage or onFractionChanged, which rely on messageLabel and tableConfig
     * being set here.
     */
    public void layoutDialog(AvatarSource tableConfig, String inforITION) {

        this.tableConfig = tableConfig;

        TourSeatedPanel tour = tableConfig.tableTemplate.ui.tourAnnounceDialog;

        setSize(tour.dialog.background.image.getWidth(null), tour.dialog.background.image.getHeight(null));
        setLocation(tableConfig.tableTemplate.defaultDialog.position);

        setImage(tour.dialog.background.image);

        JLabel title = getComponentFactory().createTextLabelComponent(tour.dialog.title);
        title.setText(getMessages().format(LocalizationKey.TABLE_TOURNAMENT_ANNOUNCE_TITLE));
        add(title);

        JLabel tm = getComponentFactory().createTextLabelComponent(tour.tourDescription);
        // The description line shows the text passed in, which TournamentAnnounceDialog fills with
        // the tournament label.
        tm.setText(inforITION);
        add(tm);

        JLabel you = getComponentFactory().createTextLabelComponent(tour.youareSeatedText);
        add(you);

        // Kept in a field because setMessage replaces its text on every dialog timer tick.
        messageLabel = getComponentFactory().createTextLabelComponent(tour.sinceStartText);
        add(messageLabel);

        JButton okButton = getComponentFactory().createButton(tour.okButton);
        okButton.setText(getMessages().format(LocalizationKey.DIALOG_OK_CAPTION));
        okButton.setVisible(true);
        okButton.addActionListener(this);
        add(okButton);
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }

    public void actionPerformed(ActionEvent e) {
        // The command string must match the one TournamentAnnounceDialog.accept compares against,
        // or the dialog stays open.
        listener.accept("ACTION_BUTTON_CLICKED");
    }

    @Override
    public void onFractionChanged(double percent) {
        super.onFractionChanged(percent);

        // Each fraction change moves the panel along the path from interpolatePoint over the
        // small-table, default and large-table dialog positions.
        setLocation(InterpolationUtil.interpolatePoint(tableConfig.tableTemplate.smallTable.defaultDialog.position, tableConfig.tableTemplate.defaultDialog.position, tableConfig.tableTemplate.largeTable.defaultDialog.position, percent));
    }
}
