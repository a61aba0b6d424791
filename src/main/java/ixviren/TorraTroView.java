/*
 * Swing panel of the quick seat dialog. It builds its labels, text panes, three combos and a play
 * now button from the pane layout. Every action command string is forwarded to the StringListeners
 * added through addStringListener. The combos are refilled by fillCombo and fillComboWithFallback.
 * Both keep the previous selection when a matching item exists, and both update whether play now
 * is enabled. The seats combo falls back to the item whose seat count is closest to the count
 * given at construction.
 */
package ixviren;

import app.torratro.TorraTroPane;
import app.lobby.filter.SngTableFilter;
import app.model.convert.LayoutConstants;
import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.ListenerList;
import app.view.ListenerRegistry;
import app.view.StringListener;
import ui.combo.SelectableComboBox;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * View of the quick seat dialog: welcome text, players info, limit and stakes
 * descriptions, the game, stakes and seats combos and the play now button.
 * Action commands are passed on to the registered string listeners.
 */
public class TorraTroView extends ImagePanel implements ActionListener {

    /**
     * Holds the StringListeners; actionPerformed passes each command to it.
     */
    private ListenerRegistry commandHandler = new ListenerList();

    private JTextArea welcomeArea;

    private JTextPane limitDescPane;

    private JTextPane stakesDescPane;

    private JLabel playersInfoLabel;

    private JLabel playersValueLabel;

    /**
     * The game combo drives the stakes combo, which drives the seats combo through the presenter.
     */
    protected SelectableComboBox gameCombo;

    protected SelectableComboBox stakesCombo;

    protected SelectableComboBox seatsCombo;


    private JButton playNowButton;

    /**
     * Seat count used by fillComboWithFallback when no item matches the previous seats selection.
     */
    private double fallbackSeatCount;


    /**
     * @param factory
     */

    public TorraTroView(ComponentFactory factory, TorraTroPane pane,
                         double holdemSeatCount) {
        super(factory);
        this.fallbackSeatCount = holdemSeatCount;
        buildLayout(pane);
    }

    /**
     * Creates and adds all components described by the pane layout.
     *
     * @param pane
     */
    private void buildLayout(TorraTroPane pane) {

        // Bounds, location and background are applied before any child is added.
        applyBounds(pane);

        welcomeArea = getComponentFactory().createReadOnlyTextArea(pane.welcomeText);

        add(welcomeArea);

        add(getComponentFactory().createTextLabelComponent(pane.gameLabel));

        add(getComponentFactory().createTextLabelComponent(pane.titleLabel));

        playersInfoLabel = getComponentFactory().createTextLabelComponent(pane.playersInfo);

        add(playersInfoLabel);

        playersValueLabel = getComponentFactory().createTextLabelComponent(pane.playersValue);

        add(playersValueLabel);

        limitDescPane = getComponentFactory().createTextPane(pane.limitDescription);

        // The layout text may hold escaped newlines, which become real line breaks here and in the
        // setters.
        limitDescPane.setText(replaceEscapedNewlines(limitDescPane.getText()));

        add(limitDescPane);

        add(getComponentFactory().createTextLabelComponent(pane.stakesLabel));

        stakesDescPane = getComponentFactory().createTextPane(pane.stakesDescription);

        stakesDescPane.setText(replaceEscapedNewlines(stakesDescPane.getText()));

        add(stakesDescPane);

        add(getComponentFactory().createTextLabelComponent(pane.seatsLabel));

        JTextPane seatText = getComponentFactory().createTextPane(pane.seatsDescription);

        seatText.setText(replaceEscapedNewlines(seatText.getText()));

        add(seatText);

        playNowButton = getComponentFactory().createButtonWithAction(pane.playNowButton);

        // The button is placed at the coordinates from the layout.
        playNowButton.setLocation(pane.playNowButton.getX(), pane.playNowButton.getY());

        playNowButton.addActionListener(this);

        // The command strings are matched in TorraTroPresenter.accept.
        playNowButton.setActionCommand("ACTION_PLAY_NOW_PRESSED");

        // The button stays disabled until updateButtonState finds items in all three combos.
        playNowButton.setEnabled(false);

        add(playNowButton);

        gameCombo = getComponentFactory().createDropdown(pane.gameCombo);

        // The view listens to its own combos, and each combo carries its own command so accept can
        // tell the three apart.
        gameCombo.addActionListener(this);

        gameCombo.setActionCommand("ACTION_FILTER_GAME_UPDATED");

        add(gameCombo);

        // Stakes

        stakesCombo = getComponentFactory().createDropdown(pane.stakesCombo);

        stakesCombo.addActionListener(this);

        stakesCombo.setActionCommand("ACTION_FILTER_STAKES_UPDATED");

        add(stakesCombo);

        // Players / Seats

        seatsCombo = getComponentFactory().createDropdown(pane.seatsCombo);

        seatsCombo.addActionListener(this);

        seatsCombo.setActionCommand("ACTION_FILTER_SEATS_UPDATED");

        add(seatsCombo);

    }

    /**
     * Sets bounds, capped to the main bounds' width, and location.
     */
    private void applyBounds(TorraTroPane pane) {
        // The width is capped at the main bounds' width; the height is kept. For example, a width
        // 50 wider than the main bounds is cut to the main bounds' width.
        Rectangle bounds = ModelConverter.textBoxToRectangle(pane.textBox);
        if (bounds.width > LayoutConstants.MAIN_BOUNDS.width) bounds.width = LayoutConstants.MAIN_BOUNDS.width;
        setBounds(bounds);

        setLocation(pane.getX(), pane.getY());

        setBackground(pane.textBox.color);
        setOpaque(true);
    }


    /**
     * Turns escaped "\n" sequences into line breaks; null gives an empty string.
     *
     * @param text
     * @return
     */
    private String replaceEscapedNewlines(String text) {
        if (text == null) return "";
        // The regex matches a backslash followed by n. For example, the literal text a\nb becomes
        // a, a line break, then b.
        return text.replaceAll("\\\\n", "\n");
    }

    /**
     * ActionListener interface
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // The view handles no commands itself; the presenter does all the work.
        commandHandler.accept(e.getActionCommand());

    }

    public void setWelcomeText(String text) {

        welcomeArea.setText(text);
    }

    public void setPlayersValue(String text) {
        playersValueLabel.setText(text);
    }

    public void setPlayersInfo(String text) {
        playersInfoLabel.setText(text);
    }

    public void setLimitDescription(String text) {
        // Messages get the same newline handling as the layout text.
        limitDescPane.setText(replaceEscapedNewlines(text));
    }

    public void setStakesDescription(String text) {
        stakesDescPane.setText(replaceEscapedNewlines(text));
    }

    public SngTableFilter getSelectedGame() {
        Object result = gameCombo.getSelectedItem();
        // Any non-filter item, or no selection, reads as null, so callers only need a null check.
        if (result != null && result instanceof SngTableFilter) return (SngTableFilter) result;
        return null;
    }

    public SngTableFilter getSelectedStakes() {
        Object result = stakesCombo.getSelectedItem();
        if (result != null && result instanceof SngTableFilter) return (SngTableFilter) result;
        return null;
    }

    public SngTableFilter getSelectedSeats() {
        Object result = seatsCombo.getSelectedItem();
        if (result != null && result instanceof SngTableFilter) return (SngTableFilter) result;
        return null;
    }

    public void setGameOptions(List filters) {
        // Games and stakes keep the previous selection or get none.
        fillCombo(gameCombo, filters);
    }

    public void setStakesOptions(List filters) {
        fillCombo(stakesCombo, filters);
    }

    public void setSeatOptions(List filters) {
        // Seats also get a fallback selection by seat count.
        fillComboWithFallback(seatsCombo, filters, fallbackSeatCount);
    }

    /**
     * @return the three selected items, or an empty list if any of them is missing
     */
    public List getSelectedParams() {
        List result = new ArrayList();
        SngTableFilter game = (SngTableFilter) gameCombo.getSelectedItem();
        SngTableFilter stakes = (SngTableFilter) stakesCombo.getSelectedItem();
        SngTableFilter seats = (SngTableFilter) seatsCombo.getSelectedItem();
        // If any selection is missing, the result is empty; callers rely on getting all three
        // items or none.
        if (game == null || stakes == null || seats == null) return result;
        result.add(game);
        result.add(stakes);
        result.add(seats);
        return result;
    }

    /**
     * Refills the combo and keeps the previous selection where a matching item exists.
     *
     * @param box
     * @param filters
     */
    public void fillCombo(SelectableComboBox box, List filters) {

        // The selection is read before clearItems, which drops it.
        SngTableFilter restoreItem = (SngTableFilter) box.getSelectedItem();

        box.clearItems();

        for (Iterator i = filters.iterator(); i.hasNext(); ) {
            SngTableFilter item = (SngTableFilter) i.next();
            box.addItemQuietly(item);
        }

        // Returns null when there was no selection or no match, and the selection is then left as
        // the combo sets it.
        SngTableFilter candidate = findMatchingItem(box, restoreItem);

        if (candidate != null) {
            box.selectItemQuietly(candidate);

        }

        box.repaint();

        // Any refill can empty a combo, so the button state is checked after every fill.
        updateButtonState();
    }

    /**
     * Finds the combo item with the same table type, else the first item of a matching type.
     *
     * @param box
     * @param item
     * @return
     */
    SngTableFilter findMatchingItem(SelectableComboBox box, SngTableFilter item) {

        if (item == null) {
            return null;
        }

        else {
            // An exact table type match wins; otherwise the first item for which matchesType holds
            // is chosen.
            SngTableFilter result = box.findItem(item.getTableType());

            if (result != null) return result;

            // Items are scanned in combo order, so the earliest match is returned.
            for (int i = 0; i < box.getItemCount(); ++i) {
                SngTableFilter candidate = (SngTableFilter) box.getItemAt(i);

                if (item.matchesType(candidate)) {

                    return candidate;

                }

            }

            return null;

        }

    }

    /**
     * Like {@link #fillCombo}, but without a matching item selects the one closest to the given seat count.
     *
     * @param box
     * @param items
     * @param currentSeats
     */
    void fillComboWithFallback(SelectableComboBox box, List items, double currentSeats) {

        SngTableFilter restoreItem = (SngTableFilter) box.getSelectedItem();

        box.clearItems();

        for (Iterator i = items.iterator(); i.hasNext(); ) {

            SngTableFilter filter = (SngTableFilter) i.next();

            box.addItemQuietly(filter);

        }

        SngTableFilter item = findMatchingItem(box, restoreItem);

        // For example, with items for 5 and 7 seats and a fallback of 6, SeatCounts picks the 7
        // seat item. With no items, the result is null.
        if (item == null) item = SeatCounts.findClosestSeatCount(items, currentSeats);

        // The selection is always set here, even to the fallback, unlike fillCombo.
        box.selectItemQuietly(item);

        box.repaint();

        updateButtonState();
    }


    void updateButtonState() {
        // Enabled only when the game, seats and stakes combos all have at least one item; a combo
        // with items but no selection does not disable the button.
        playNowButton.setEnabled(!(gameCombo.getItemCount() == 0 || seatsCombo.getItemCount() == 0 || stakesCombo
                .getItemCount() == 0));
        playNowButton.repaint();
    }


    //External view  API

    public List getSelections() {

        // Unlike getSelectedParams, this always holds three entries, some of which may be null.
        List box = new LinkedList();

        box.add(getSelectedGame());
        box.add(getSelectedStakes());
        box.add(getSelectedSeats());

        return box;
    }


    public void setSelections(SngTableFilter game, SngTableFilter stake, SngTableFilter seat)
    {

        // A null argument leaves that combo's current selection unchanged.
        if (game != null) gameCombo.selectItemQuietly(game);
        if (stake != null) stakesCombo.selectItemQuietly(stake);
        if (seat != null) seatsCombo.selectItemQuietly(seat);

    }

    public void addStringListener(StringListener l) {
        // The presenter adds itself here in its constructor.
        commandHandler.add(l);
    }

}
