package resources;

import app.lobby4.LobbyId;
import handlers.PropertyHandler;

import java.util.Map;

/**
 * The field maps of the lobbies: for each lobby, the handler that turns a row's properties into
 * the row's fields (e.g. the cash-game FieldMap of TalroTixFieldMap).
 */
public class StrategyResources {
    private final Map handlersByLobby;

    public StrategyResources(Map handlersByLobby) {
        this.handlersByLobby = handlersByLobby;
    }

    public PropertyHandler getHandler(LobbyId lobby) {
        return (PropertyHandler) handlersByLobby.get(lobby);
    }
}
