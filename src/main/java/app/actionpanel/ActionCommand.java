/*
 * A single runnable step that the presenter looks up by string key.
 */
package app.actionpanel;

interface ActionCommand {
    public void execute();
}
