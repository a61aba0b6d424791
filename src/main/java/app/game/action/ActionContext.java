package app.game.action;

/**
 * How a full game state reached this client: as a reload of a table it has open, on the page
 * given, or as a table newly joined.
 */
public interface ActionContext {

    boolean isReload();

    long getPageId();
}
