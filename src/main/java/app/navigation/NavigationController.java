/*
 * Contract for lobby navigation: register one TournamentNavigator per game mode, then open views,
 * handle addresses or jump to a tournament.
 */
package app.navigation;

import app.address.Address;
import app.lobby4.GameMode;
import app.table.Tournament;

public interface NavigationController {
    void register(GameMode gameMode, TournamentNavigator tournamentNavigator);

    void refreshAll();

    void remove(GameMode gameMode);

    void openView(GameMode gameMode, Address address);

    void navigateTo(Tournament tournament);

    void handleEvent(Address address);
}
