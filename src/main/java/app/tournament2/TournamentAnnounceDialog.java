/*
 * Builds the tournament announcement as a layered panel, with a TournamentAnnouncer as controller
 * and visibility model and an AnnounceContentPanel as the layer. While the layer is active, a
 * Swing timer refreshes the message line every 100 milliseconds. The OK button hides the announcer
 * through accept.
 */
package app.tournament2;

import app.table.Tournament;
import app.ui.actions.ComponentFactory;
import app.view.ComponentHolder;
import app.view.PanelLayer;
import app.view.StringListener;
import app.view.VisibilityListener;
import skin.AvatarSource;
import javax.swing.Timer;

public class TournamentAnnounceDialog extends PanelLayer implements StringListener {

    // Refreshes the announcement text while the dialog is active.
    private Timer timer;

    public TournamentAnnounceDialog(Tournament game, int delay, AvatarSource tableConfig, ComponentFactory factory) {
        super(true, PanelLayer.ZORDER_10, factory.getContext());

        TournamentAnnouncer tournament = new TournamentAnnouncer(this, game, delay, factory.getContext());
        setController(tournament);

        AnnounceContentPanel panel = new AnnounceContentPanel(this, factory);
        panel.layoutDialog(tableConfig, game.getLabel());
        setLayer(panel);

        DialogTickListener listener = new DialogTickListener(this);
        timer = new Timer(100, listener);
        // Zero initial delay fills the message line as soon as the dialog becomes active, rather
        // than after the first 100 milliseconds.
        timer.setInitialDelay(0);
    }

    public void setActive(boolean isActive) {
        super.setActive(isActive);

        if (isActive) {
            timer.start();
        } else {
            timer.stop();
        }
    }

    public void notifyController() {
        getModel().setVisible(true);
    }

    public void accept(String action) {
        if (action.equals("ACTION_BUTTON_CLICKED")) {
            getModel().setVisible(false);
        }
    }

    final void updateMessage() {
        getContentPanel().setMessage(getModel().getMessage());
    }

    public AnnounceContentPanel getContentPanel() {
        return (AnnounceContentPanel) super.getLayer();
    }

    public TournamentAnnouncer getModel() {
        return (TournamentAnnouncer) super.getController();
    }

    /**
     * Both overrides return the typed objects set in the constructor, so base-class code sees the
     * same panel and announcer.
     */
    public ComponentHolder getLayer() {
        return getContentPanel();
    }

    public VisibilityListener getController() {
        return getModel();
    }
}
