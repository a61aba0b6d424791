/*
 * Selects one of the five card slots through the presenter's QuickSelectKey panel. The index is
 * fixed and is range-checked when the command is built.
 */
package app.actionpanel;

class FunctionKeyCommand implements ActionCommand {
    private final int index;
    final ActionPanelPresenter owner;

    public FunctionKeyCommand(ActionPanelPresenter apf, final int index) {
        owner = apf;
        this.index = index;
        // only the five card slots can be selected
        if (index < 0 || index >= 5) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void execute() {
        owner.panel.selectCard(index);
    }
}
