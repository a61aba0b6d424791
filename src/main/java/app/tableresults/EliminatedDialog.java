/*
 * Builds and drives the dialog shown at a table when the player's tournament ends for them.
 * layoutFor must run before any other method. It sizes the panel to the skin background, adds a
 * title, two read-only text areas and four buttons, and keeps the winner background for later.
 * Each button sends its action command (CONFIRM, REPLAY_SNG or CLOSE_DIALOG) to the handler given
 * at construction. setButtonsVisible switches between the single OK button and the
 * replay-and-close pair. onFractionChanged moves the dialog between skin positions.
 */
package app.tableresults;

import app.layout2.InterpolationUtil;
import app.messages.LocalizationKey;
import app.text.layout.ImageElement;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import app.util.Preconditions;
import skin.AvatarSource;
import ui.tournamentresult.TournamentResultLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class EliminatedDialog extends ImagePanel implements ActionListener {
    private StringListener actionHandler;
    private JTextArea messageArea;
    /**
     * Winner background converted from the layout; updateStack swaps it in as the panel image.
     */
    private ImageElement stackView;
    /**
     * Skin kept from layoutFor for use in onFractionChanged. It is null until layoutFor runs.
     */
    private AvatarSource tableView;
    private JTextArea infoArea;
    private JButton replayButton;
    private JButton okButton;
    private JButton closeButton;

    public EliminatedDialog(StringListener stringListener, ComponentFactory componentFactory) {
        super(componentFactory, new DefaultButtonFactory());
        setScaled(false);
        this.actionHandler = stringListener;
    }

    public void layoutFor(AvatarSource avatarSource) {
        this.tableView = avatarSource;
        TournamentResultLayout tournamentResultLayout = avatarSource.tableTemplate.tourUserFinishedDialog;
        // The panel takes its size from the background image's own width and height; passing null
        // means no image observer.
        setSize(tournamentResultLayout.background.image.getWidth(null), tournamentResultLayout.background.image.getHeight(null));
        setLocation(avatarSource.tableTemplate.tourUserFinishedDialog.position);
        setImage(tournamentResultLayout.background.image);
        // Converted now, but shown only when updateStack(true) is called.
        this.stackView = getComponentFactory().getConverter().convertImageBox(tournamentResultLayout.backgroundWinner);
        JLabel createTextLabelComponent = getComponentFactory().createTextLabelComponent(tournamentResultLayout.title);
        createTextLabelComponent.setText(getMessages().format(LocalizationKey.TABLE_CLIENT_ELIMINATED_TITLE));
        add(createTextLabelComponent);
        this.infoArea = getComponentFactory().createReadOnlyTextArea(tournamentResultLayout.delayedWinnings);
        add(this.infoArea);
        this.messageArea = getComponentFactory().createReadOnlyTextArea(tournamentResultLayout.youFinishedAtAndWon);
        add(this.messageArea);
        this.okButton = getComponentFactory().createButton(tournamentResultLayout.okButton);
        this.okButton.setText(getMessages().format(LocalizationKey.DIALOG_OK_CAPTION));
        // These commands are the strings TableEliminatedPanel.accept compares. There, CONFIRM and
        // CLOSE_DIALOG only hide the panel.
        this.okButton.setActionCommand("CONFIRM");
        this.okButton.addActionListener(this);
        add(this.okButton);
        this.replayButton = getComponentFactory().createButton(tournamentResultLayout.playNowButton);
        this.replayButton.setText(getMessages().format(LocalizationKey.TABLE_CLIENT_ELIMINATED_PLAY_AGAIN));
        this.replayButton.setActionCommand("REPLAY_SNG");
        this.replayButton.addActionListener(this);
        add(this.replayButton);
        this.closeButton = getComponentFactory().createButton(tournamentResultLayout.closeDialogButton);
        this.closeButton.setText(getMessages().format(LocalizationKey.TABLE_CLIENT_ELIMINATED_CLOSE_DIALOG));
        this.closeButton.setActionCommand("CLOSE_DIALOG");
        this.closeButton.addActionListener(this);
        add(this.closeButton);
        // The image close button sends the same CLOSE_DIALOG command as the text close button, so
        // both behave alike.
        JButton createButtonWithAction = getComponentFactory().createImageButton(tournamentResultLayout.closeButton);
        createButtonWithAction.setActionCommand("CLOSE_DIALOG");
        createButtonWithAction.addActionListener(this);
        add(createButtonWithAction);
        // Runs after all components are added, to confirm the factory returned visible title and
        // text components.
        Preconditions.check(createTextLabelComponent.isVisible(), "The title label must be visible");
        Preconditions.check(this.infoArea.isVisible(), "The info textarea must be visible");
        Preconditions.check(this.messageArea.isVisible(), "The message label must be visible");
    }

    public void setInfo(String str) {
        this.infoArea.setText(str);
    }

    public void setMessage(String str) {
        this.messageArea.setText(str);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.actionHandler.accept(actionEvent.getActionCommand());
    }

    /**
     * Only true changes the image. False keeps the current background, so once the winner image is
     * shown it stays.
     */
    public void updateStack(boolean z) {
        if (z) {
            setImage(this.stackView.getImage());
        }
    }

    @Override
    public void onFractionChanged(double d) {
        super.onFractionChanged(d);
        // Blends the small-table, finished-dialog and large-table dialog positions by d. It needs
        // layoutFor to have run, because tableView is set there.
        setLocation(InterpolationUtil.interpolatePoint(this.tableView.tableTemplate.smallTable.defaultDialog.position, this.tableView.tableTemplate.tourUserFinishedDialog.position, this.tableView.tableTemplate.largeTable.defaultDialog.position, d));
    }

    /**
     * Example: true hides OK and shows replay and close; false shows only OK. The image close
     * button is left untouched either way.
     */
    public void setButtonsVisible(boolean z) {
        this.okButton.setVisible(!z);
        this.replayButton.setVisible(z);
        this.closeButton.setVisible(z);
    }
}
