package app.tournament.factory;

import ui.tabs.TabChange;
import ui.tabs.TabSelectionListener;

import app.waitinglist.WaitingListControl;

import java.util.List;

/**
 * Represents tabbed view listener.
 */
public class TournamentStateListener implements TabSelectionListener
{
    /** Active tabs. */
    private List ids;

    /** Supported actions. */
    private WaitingListControl actions;

    /**
     * Creates a new instance.
     * @param ids active tabs
     * @param actions supported actions
     */
    public TournamentStateListener(List ids, WaitingListControl actions)
    {
        this.ids = ids;
        this.actions = actions;
    }

    /**
     * Updates state of the registration controls.
     */
    @Override
    public void onTabChange(TabChange e)
    {
        // On the first selection there is no previous tab. Controls are enabled only if the target
        // is listed, and never disabled.
        if (!e.hasPrevious())
        {
            if (ids.contains(e.getTarget())) actions.enable();
        }
        else if (ids.contains(e.getTarget()) || ids.contains(e.getPrevious()))
        {
            // Only a move from an unlisted tab to a listed one enables, and only the reverse
            // disables. Moves between two listed tabs, or two unlisted ones, leave the controls
            // alone. Tabs are matched with equals.
            boolean active = ids.contains(e.getTarget());
            boolean prevActive = ids.contains(e.getPrevious());

            if (!active)
            {
                if (prevActive) actions.disable();
            }
            else
            {
                if (!prevActive) actions.enable();
            }
        }
    }
}
