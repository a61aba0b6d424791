package app.lobby.tour;

/**
 * One of the panels the tournament details show one at a time.
 */
public interface TourPanel {
    void setVisible(boolean visible);
}
