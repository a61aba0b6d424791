/*
 * Button dialog driven by a RebuyActionPanel: it copies the panel's text and enabled flag onto its
 * button layer, shows the button container only while a rebuy is allowed, and on accept shows the
 * pot in the table view.
 */
package app.table.rebuy;

import app.table5.TableView;
import app.table4.ButtonPanel;
import app.table4.RunnableButtonDialog;
import skin.parse.ButtonSkin;
import table.TableContext;

public class RebuyDialog extends RunnableButtonDialog {

    private TableView controls;
    private RebuyActionPanel rebuyPanel;

    public RebuyDialog(TableView controls, TableContext game, ButtonSkin buttonSkin) {
        super(buttonSkin, game.getComponentFactory());
        this.controls = controls;
        // The panel receives this dialog as its state listener and is also installed as the
        // dialog's controller.
        this.rebuyPanel = new RebuyActionPanel(this, "",game);
        setController(rebuyPanel);
    }

    @Override
    public void notifyController() {
        ((ButtonPanel) getLayer()).getContainer().setVisible(false);
    }

    @Override
    public void dismiss() {
        if (rebuyPanel.isRebuyEnabled()) {
            ((ButtonPanel) getLayer()).getContainer().setVisible(true);
        } else {
            ((ButtonPanel) getLayer()).getContainer().setVisible(false);
        }
        ((ButtonPanel) getLayer()).setLabel(rebuyPanel.getText());
        ((ButtonPanel) getLayer()).setButtonEnabled(rebuyPanel.getEnabled());
    }

    @Override
    public void accept(String l) {
        controls.showPot();
    }
}
